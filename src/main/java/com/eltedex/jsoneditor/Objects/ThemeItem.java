package com.eltedex.jsoneditor.Objects;

/**
 * One theme the app can use: its style, the name shown, whether it is light, and a sample image.
 */
public class ThemeItem {
    public int id;
    public String name;
    public boolean isLight;
    public int exampleDrawable;

    public ThemeItem(int id, String name, boolean isLight, int exampleDrawable) {
        this.id = id;
        this.name = name;
        this.isLight = isLight;
        this.exampleDrawable = exampleDrawable;
    }
}
