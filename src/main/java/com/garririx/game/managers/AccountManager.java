/*
 * Sends a login request to the Commander method that matches the credential type: Google, VK or VK
 * ID. Any other type does nothing.
 */
package com.garririx.game.managers;

import com.garririx.domain.Credentials;
import com.garririx.net.Commander;

public class AccountManager
{

	public static void login(Credentials credentials)
	{
		Commander commander = Commander.getInstance();
		
		switch (credentials.getType())
		{
			case GOOGLE:
				commander.LoginGoogle(credentials);
				break;
			case VKONTAKTE:
				commander.LoginVk(credentials);
				break;
            case VK_ID:
                commander.LoginVkId(credentials);
                break;
			default:
				break;
		}
	}

}
