/*
 * Shows a gift window in its activated mode, with no sound and the activated message.
 */
package com.garririx.game.windows.gift;

import com.garririx.domain.player.PlayerGiftData;

public class ActivatedGiftWindow extends GiftWindow {

    public ActivatedGiftWindow(PlayerGiftData gift) {
        super(gift, false);
    }
}
