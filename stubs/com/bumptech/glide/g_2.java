// Stand-in for Glide's load priority.
package com.bumptech.glide;

public enum g_2 {
    NORMAL
}
