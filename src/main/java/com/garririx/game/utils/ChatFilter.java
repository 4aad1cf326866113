/*
 * Masks chat text by compiling one case-insensitive pattern per stem in the word set and replacing
 * each matching word with a fixed string of symbols. Patterns and replacements are built together
 * in the constructor at matching indexes, and filter runs every pattern in turn over the text left
 * by the previous one.
 */
package com.garririx.game.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatFilter {
    private final Pattern[] badWordPatterns;
    private final String[] replacements;

    private static final Set<String> badWords = Set.of(
            // Russian swears
            "хуй", "хуё", "хуе", "хуя",           // хуй, хуё, хуя и их производные
            "пизд", "пизде",                      // пизд, пизда, пизде и т.д.
            "бля", "бляд",                        // бля, блядь
            "еба", "ебе", "ебё", "еби", "ебн",     // еба, ебе, ебё, еби, ебн и их производные
            "гандон", "пидар", "пидорас",        // гандон, пидар, пидорас
            "мудак", "мудозвон",                 // мудак, мудозвон
            "проеб", "шлюх", "шлюш",           // шлюх, шлюш
            "чмо",                                // чмо
            "уеб", "съеби", "пердол",          // уеб, съеби, пердол
            "ебле", "ебеня", "ебут",             // ебле, ебеня, ебут
            "хули", "пнх",                        // хули
            "блев", "гондон", "долбоёб",         // блев, гондон, долбоёб
            "залуп", "конч", "манда",            // залуп, конч
            "мраз", "педик", "сучк",             // мраз, сучк
            "трах",                               // трах
            "фак", "fuck", "asshole", "bitch", "dick"             // фак
    );

    private static final char[] SYMBOLS = "!@#$*^%".toCharArray();
    private static final Random RANDOM = new Random();

    public ChatFilter() {
        List<Pattern> patterns = new ArrayList<>();
        List<String> repls = new ArrayList<>();

        for (String badWord : badWords) {
            // Using regex string \\w* for finding suffixes
            String patternStr = "(?iU)\\b" + Pattern.quote(badWord) + "\\w*";
            patterns.add(Pattern.compile(patternStr));
            // The mask length follows the stem, not the matched word, and each stem keeps the same
            // mask for the life of this instance.
            repls.add(generateReplacement(badWord.length()));
        }

        this.badWordPatterns = patterns.toArray(new Pattern[0]);
        this.replacements = repls.toArray(new String[0]);
    }

    private String generateReplacement(int length) {
        if (length <= 0) return "*";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(SYMBOLS[RANDOM.nextInt(SYMBOLS.length)]);
        }
        return sb.toString();
    }

    public String filter(String message) {
        // Null, empty and whitespace-only messages come back unchanged.
        if (message == null || message.trim().isEmpty()) {
            return message;
        }

        String result = message;
        StringBuffer buffer = new StringBuffer();

        // Earlier masks are not matched again, because none of the symbols are word characters.
        for (int i = 0; i < badWordPatterns.length; i++) {
            Pattern pattern = badWordPatterns[i];
            Matcher matcher = pattern.matcher(result);
            buffer.setLength(0);

            while (matcher.find()) {
                // quoteReplacement is needed because a '$' in the mask would otherwise be read as
                // a group reference.
                matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacements[i]));
            }
            matcher.appendTail(buffer);
            result = buffer.toString();
        }

        return result;
    }
}
