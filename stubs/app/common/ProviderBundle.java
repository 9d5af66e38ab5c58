// Measurement SDK stand-in: pair of a service context and a provider.
package app.common;

public class ProviderBundle {
    public Object source;
    public Object provider;
}
