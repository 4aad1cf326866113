/*
 * Static helpers for FreeType fonts: a fixed linear filter, a character set of the default
 * characters plus Cyrillic, and a generate method that opens an internal TTF file.
 */
package com.garririx.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class FreeTypeFonts {

    public static Texture.TextureFilter uiMagFilter() {
        return Texture.TextureFilter.Linear;
    }

    public static String defaultAndCyrillic() {
        StringBuilder chars = new StringBuilder(FreeTypeFontGenerator.DEFAULT_CHARS + "Ёё№«»—");
        // 'А' to 'я' is the contiguous block of 64 basic Russian letters. Ё and ё lie outside it,
        // so they are added by hand above.
        for (char c = 'А'; c <= 'я'; c++) {
            chars.append(c);
        }
        return chars.toString();
    }

    public static BitmapFont generate(String path, FreeTypeFontGenerator.FreeTypeFontParameter parameter) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
        BitmapFont font = generator.generateFont(parameter);
        // The generator is disposed straight away; the returned font keeps its own textures.
        generator.dispose();
        return font;
    }
}
