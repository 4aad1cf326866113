/*
 * Shows the result window after a crystal purchase. When the window opens it plays a purchase
 * sound and looks up the bought bank position in static storage by the payment's position id. It
 * then lays out a chest icon beside a highlighted heading and a wrapped description. The
 * description uses font colour markup to highlight the crystal counts and adds a bonus sentence
 * only when the position grants extra crystals.
 */
package com.garririx.game.windows.bank;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.garririx.game.windows.DefaultWindow;

import packet.Payment;
import packet.Static;

public class BankRewardWindow extends DefaultWindow {
    private Payment.PaymentDto dto;

    public BankRewardWindow(Payment.PaymentDto dto) {
        super("Банк");
        this.dto = dto;
    }

    @Override
    public void openHandler() {
        soundSystem.fx.play("sound/fx/28. Buy_crystal.mp3");

        // The payment only carries the position id, so the crystal and bonus counts shown here
        // come from the static bank data, not from the payment.
        Static.StaticBankPosition pos = storage.bank.get(dto.getPositionId());

        Table main = new Table();
        main.defaults().space(20);

        getContentTable().add(main).expand().padLeft(20).padRight(20).padTop(10).padBottom(10);

        // Сундук
        Image icon = new Image(assets.getCommonAtlas().findRegion("bank_reward"));
        main.add(icon).padRight(10);

        // Текст
        Table rightSide = new Table();

        LabelStyle style = new LabelStyle(assets.getFont().arialBold16, Color.valueOf("#EFD774"));
        Label congratulations = new Label("Поздравляем!", style);
        rightSide.add(congratulations).padBottom(10).row();

        Color crystalsColor = Color.valueOf("#B5FFFF");
        Color normalColor = Color.valueOf("#F0E9CF");
        // Each [#RRGGBBAA] tag, from libGDX Color.toString, switches the draw colour. For 500
        // crystals the text runs in the normal colour, turns cyan for "500", then returns to
        // normal for the rest.
        String text = String.format("[#%s]Вы приобрели [#%s]%d[#%s] кристаллов, теперь о вас будут слагать легенды!", normalColor.toString(), crystalsColor.toString(), pos.getCrystals(), normalColor.toString());
        if (pos.getExtraCrystals() > 0) {
            text += String.format("\n\nБонус покупки: [#%s]%d[#%s] кристаллов", crystalsColor.toString(), pos.getExtraCrystals(), normalColor.toString());
        }

        style = new LabelStyle(assets.getFont().arial16, Color.WHITE);
        // Markup is turned on through the font's shared data, not the style, so it applies
        // wherever this BitmapFont object draws. Without it the colour tags would print as literal
        // text.
        style.font.getData().markupEnabled = true;
        Label info = new Label(text, style);
        info.setWrap(true);
        // A fixed cell width gives the wrapping label a width to break lines against.
        rightSide.add(info).width(250);

        main.add(rightSide).expand().top();
    }
}
