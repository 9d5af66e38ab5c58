// Stand-in for Glide's model loader.
package loading;

import options.LoadOptions;

public interface SourceLoader {
    LoadRequest createRequest(Object model, int width, int height, LoadOptions options);

    boolean accepts(Object model);
}
