package com.garririx.game.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Queue;

// Singleton class that tracks autoclicker
public class AutoClickerDetecter extends InputAdapter {
    /**
     * All callers share this one click history.
     */
    private static final AutoClickerDetecter INSTANCE = new AutoClickerDetecter();
    // Number of repeats of the same click sequence at which an autoclicker is reported
    private static final int REITERATION_DETECT = 5;
    // The length of the triggered sequence is min 2 actions. And 20 at most
    private static final int MIN_ITERATION_LEHGTH = 2;
    private static final int MAX_ITERATION_LEHGTH = 20;
    // Trace interactions no more than 100
    private static final int MAX_QUERY_LEGTH = 100;
    private Queue<Vector2> clickQuery = new Queue<>(MAX_QUERY_LEGTH);

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // The newest click is at index 0. Once more than 100 are kept, the oldest is dropped.
        clickQuery.addFirst(new Vector2(screenX, screenY));
        if (clickQuery.size > MAX_QUERY_LEGTH) {
            clickQuery.removeLast();
        }
        // Checks start at 10 clicks, enough for the shortest pattern (2 clicks) repeated 5 times.
        if (clickQuery.size >= MIN_ITERATION_LEHGTH * REITERATION_DETECT) {
            checkReiteration();
        }
        // Returns false so the event still reaches later input processors.
        return false;
    }

    // If reiteration is found- call to detect autoclicker
    private void checkReiteration() {
        if (isReiteration()) {
            Gdx.app.log("", "AUTOCLICKER DETECTED");
            // History is cleared after a detection, so the same run is not reported again on the
            // next click.
            clickQuery.clear();
        }
    }

    // Counting reiterations
    private boolean isReiteration() {
        // Tries pattern lengths 2 to 19, kept below the history size. The candidate is the l most
        // recent clicks.
        for (int l = MIN_ITERATION_LEHGTH; l < Math.min(clickQuery.size, MAX_ITERATION_LEHGTH); l++) {
            int repeats = countRepeats(slice(clickQuery, 0, l));
            Gdx.app.log("repeats", repeats + "");
            if (repeats >= REITERATION_DETECT) {
                return true;
            }
        }
        return false;
    }

    // Copy data between start and end from queue to buffer
    public Array<Vector2> slice(Queue<Vector2> values, int start, int end) {
        Array<Vector2> result = new Array<>(end - start);
        for (int i = start; i < end; i++) result.add(values.get(i));
        return result;
    }

    // Counting reiteration depends on size...
    private int countRepeats(Array<Vector2> checkIteration) {
        if (isIterationForCheck(checkIteration)) {
            // Starts after the candidate and walks back through older clicks while they match the
            // pattern cyclically. Example: length 3 and first mismatch at index 13 give 13 / 3 = 4
            // repeats, counting the candidate.
            int i = checkIteration.size;
            while (i < clickQuery.size) {
                int j = i % checkIteration.size;
                if (areDifferent(clickQuery.get(i), checkIteration.get(j))) {
                    break;
                }
                i++;
            }
            return (int) Math.floor(i / checkIteration.size);
        } else {
            return 0;
        }
    }

    // Checks that the sequence contains at least two neighbouring clicks at different points
    private boolean isIterationForCheck(Array<Vector2> checkIteration) {
        for (int i = 0; i < checkIteration.size - 1; i++) {
            if (areDifferent(checkIteration.get(i), checkIteration.get(i + 1))) {
                return true;
            }
        }
        return false;
    }

    private boolean areDifferent(Vector2 a, Vector2 b) {
        // Points within 1 pixel on both axes count as the same click.
        return Math.abs(a.x - b.x) > 1 || Math.abs(a.y - b.y) > 1;
    }

    public static AutoClickerDetecter getInstance() {
        return INSTANCE;
    }
}
