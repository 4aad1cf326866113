/*
 * Error-type warning window whose fixed title, message and close-button text go straight to
 * WarningWindow.
 */
package com.garririx.game.windows;

import com.garririx.game.windows.warning.WarningWindow;

public class NotAvailableWindow extends WarningWindow {
    public NotAvailableWindow(){
        super(WarningWindow.Type.ERROR, "Ошибка", "Не доступно в этой версии", "Закрыть");
    }

}
