package com.lanrilia.hand_drawn_two.utils;

import android.app.Activity;
import android.widget.EditText;

import com.lanrilia.hand_drawn_two.R;

import java.util.Random;

/**
 * Helpers of the AI drawing screen.
 */
public class DrawHelper {

    private static final DrawHelper INSTANCE = new DrawHelper();

    private final Random random = new Random();

    public static DrawHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the prompt with one picked at random from R.array.draw_random_prompt and puts the
     * cursor at its end.
     */
    public void setRandomInput(Activity activity, EditText editText) {
        String[] prompts = activity.getResources().getStringArray(R.array.draw_random_prompt);
        editText.setText(prompts[random.nextInt(prompts.length)]);
        editText.setSelection(editText.getText().length());
    }
}
