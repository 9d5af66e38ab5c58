/*
 * Computes seven text sizes for a screen scale. The base set chosen by the mode's ordinal is
 * scaled in place, while fixedSizes stays unscaled.
 */
package app.letters;

import androidx.fragment.app.EnumNumbers;

public final class SizeTable {
    public final int scale;
    public int[] scaledSizes;
    public final int[] fixedSizes = {242, 127, 115, 102, 89, 77, 51};
    public boolean wide;

    public SizeTable(int scale, int mode) {
        this.scale = scale;
        int sizeClass = EnumNumbers.ordinal(mode);
        // Only ordinals 0 to 2 choose a set. Any other ordinal leaves scaledSizes null, and the
        // loop below then throws NullPointerException.
        if (sizeClass == 0) {
            this.scaledSizes = new int[]{60, 40, 35, 33, 30, 28, 25};
            this.wide = true;
        } else if (sizeClass == 1 || sizeClass == 2) {
            this.scaledSizes = new int[]{40, 30, 28, 25, 23, 20, 18};
            this.wide = false;
        }
        // Scale the base sizes relative to a reference of 1140
        int i = 0;
        while (i < 7) {
            int[] sizes = this.scaledSizes;
            // For example, scale 1140 turns 60 into 84, and scale 570 turns 40 into 28, with any
            // fraction truncated.
            sizes[i] = (int) ((sizes[i] * this.scale * 1.4d) / 1140.0d);
            i++;
        }
    }
}
