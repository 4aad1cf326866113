/*
 * Acts as the client's top-level game object: it builds the shared services, picks the first
 * screen from the stored credentials, and switches screens when the server sends zone, battle or
 * session-closed messages. Connection events arrive through the Observer callback and drive a
 * reconnect cycle made of three fields: reconnect, awaitingLoginAfterReconnect and reconnectTask.
 * A successful login response closes the cycle and starts a keep-alive ping. Payment rewards and
 * punishments open windows, and unprocessed payment transactions stored in local settings can be
 * sent again through checkTransactions.
 */
package com.garririx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Timer;
import com.garririx.domain.Model;
import com.garririx.game.managers.AccountManager;
import com.garririx.game.managers.PunishmentManager;
import com.garririx.game.screens.BattleScreen;
import com.garririx.game.screens.LoadingScreen;
import com.garririx.game.screens.LoginScreen;
import com.garririx.game.screens.MainMenuScreen;
import com.garririx.game.screens.MapScreen;
import com.garririx.game.utils.Assets;
import com.garririx.game.utils.LocalSettings;
import com.garririx.game.utils.ScaleScreen;
import com.garririx.game.windows.WindowManager;
import com.garririx.game.windows.bank.BankRewardWindow;
import com.garririx.game.windows.warning.WarningWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.Commander;
import com.garririx.net.Connection;
import com.garririx.net.ErrorMessage;
import com.garririx.net.PushService;
import com.garririx.net.packet.GamePacket;
import com.garririx.payment.Billing;
import com.garririx.payment.PlayerTransaction;
import com.garririx.platform.ApplicationContext;

import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import packet.Base;
import packet.Payment;
import packet.Punishment;

public class Teleports extends Game implements MessageListener, Observer {
  public SpriteBatch batch;
  public Model model;
  public Connection connection;
  public ApplicationContext context;
  public Billing billing;
  public Commander commander;
  public WindowManager windowManager;

  private Timer.Task pingTask;
  private Timer.Task reconnectTask;
  private boolean reconnect;
  /**
   * Set between a reconnect and its login response, so that losing the connection again at that
   * stage schedules another attempt.
   */
  private boolean awaitingLoginAfterReconnect;
  /**
   * Armed when an avatar is reselected after login, and cleared after one session reset, so a
   * double-authorization error is handled once per login.
   */
  private boolean needResetSession;
  private LocalSettings settings;

  public Teleports(ApplicationContext context) {
    this.context = context;
    // Replaces the JVM-wide default time zone, so every date that uses the default zone follows
    // this fixed zone.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
  }

  @Override
  public void create() {
    Gdx.input.setCatchKey(Input.Keys.BACK, true);

    batch = new SpriteBatch();

    model = Model.getInstance();
    billing = Billing.getInstance();

    connection = Connection.getInstance();
    connection.addObserver(model);
    connection.addObserver(this);

    // Credentials already stored and valid skip the login form and go straight to loading.
    if (context.getCredentials().isValid()) setScreen(new LoadingScreen(this));
    else setScreen(new LoginScreen(this));

    context.getPushService().setChangeListener(new PushService.ChangeListener() {
      @Override
      public void changed() {
        if (connection.isConnected() && LocalSettings.getInstance().get("player_notifications", true))
          commander.PlayerUpdateToken(context.getPushService().getToken());
      }
    });

    commander = Commander.getInstance();
    windowManager = WindowManager.getInstance();
    settings = LocalSettings.getInstance();

    // Only these seven codes reach handleMessage, and its switch has a case for each of them.
    model.addListeners(this,
        Cmd.ZoneData.getCode(),
        Cmd.BattleData.getCode(),
        Cmd.SessionClosed.getCode(),
        Cmd.LoginResp.getCode(),
        Cmd.PunishmentData.getCode(),
        Cmd.PaymentReward.getCode(),
        Cmd.Error.getCode());
  }

  @Override
  public void update(Observable o, final Object arg) {
    // Connection notifications are handed to the application thread, so the reconnect flags and
    // screen changes are only touched there.
    Gdx.app.postRunnable(new Runnable() {
      @Override
      public void run() {
        if (arg instanceof Connection.ConnectionLostEvent) {
          // Only the first loss starts the cycle. For example, a loss cancels the ping, shows the
          // warning and retries after 10 s; if that connect succeeds but the connection drops
          // before the login reply, the loss is retried after 10 s; a NotConnectedEvent retries
          // after 60 s.
          if (!reconnect) {
            reconnect = true;

            if (pingTask != null) {
              pingTask.cancel();
              pingTask = null;
            }

            // The warning window needs the loaded skin, so a loss during loading reconnects
            // silently.
            if (Assets.getInstance().isFinished() && Assets.getInstance().getDefaultSkin() != null)
                windowManager.open(new WarningWindow(WarningWindow.Type.ERROR, "Error", "Connection lost, reconnecting...", "Ok"), true);

            scheduleReconnect(10f);
          } else if (awaitingLoginAfterReconnect) {
            awaitingLoginAfterReconnect = false;
            scheduleReconnect(10f);
          }
        } else if (arg instanceof Connection.ConnectionEvent && reconnect) {
          cancelReconnect();
          awaitingLoginAfterReconnect = true;
          Gdx.app.log(getClass().getSimpleName(), "Login after reconnect");
          AccountManager.login(context.getCredentials());
        } else if (arg instanceof Connection.NotConnectedEvent && reconnect) {
          scheduleReconnect(60f);
        }
      }
    });
  }

  @Override
  public void handleMessage(int code, Object data, GamePacket msg) {
    Cmd cmd = Cmd.Enums.byInt(code);
    switch (cmd) {
      case ZoneData:
        // A fresh MapScreen is created only when another screen is showing; repeated zone data
        // keeps the current map.
        if (!(screen instanceof MapScreen)) setScreen(new MapScreen(this));
        break;
      case BattleData:
        setScreen(new BattleScreen(this));
        break;
      case SessionClosed:
        if (!(screen instanceof MainMenuScreen)) setScreen(new MainMenuScreen(this));
        break;
      case PunishmentData:
        showPunishment(Punishment.PunishmentDto.parseFrom(msg.getData()));
        break;
      case PaymentReward:
        eventPaymentReward(Payment.PaymentDto.parseFrom(msg.getData()));
        break;
      case LoginResp:
        // Ends the reconnect cycle, so later connection events no longer count as a reconnect.
        reconnect = false;
        awaitingLoginAfterReconnect = false;
        cancelReconnect();
        // Pings every 300 s, first after 300 s.
        pingTask = Timer.schedule(new Timer.Task() {
          @Override
          public void run() {
            Gdx.app.log(getClass().getSimpleName(), "PING");
            commander.Ping();
          }
        }, 300f, 300f);
        if (model.player.selectedAvatar != null) {
          Gdx.app.log(getClass().getSimpleName(), "Select avatar");
          model.player.selectedAvatar.needOpenChat = true;
          // An avatar that was selected before the reconnect is selected again, and its chat is
          // flagged to reopen.
          needResetSession = true;
          commander.SelectAvatar(model.player.selectedAvatar.id);
        }
        break;
      case Error:
        Base.ErrorMsg errorMsg = Base.ErrorMsg.parseFrom(msg.getData());
        // If the server still holds the earlier avatar session, it is reset and the avatar
        // selected once more; needResetSession stops this from repeating.
        if (errorMsg.getCode() == ErrorMessage.AvatarDoubleAuthorization && model.player.selectedAvatar != null) {
          if (needResetSession) {
            Gdx.app.log(getClass().getSimpleName(), "Reset session");
            commander.ResetAvatarSession(model.player.selectedAvatar.id);
            commander.SelectAvatar(model.player.selectedAvatar.id);
            needResetSession = false;
          }
        }
        break;
    }
  }

  public void checkTransactions() {
    ObjectMap<String, PlayerTransaction> transactions = settings.transactions();
    if (transactions == null) return;
    // Every stored transaction not yet marked processed is sent again; a null map means none were
    // ever stored.
    for (PlayerTransaction pt : transactions.values())
        if (!pt.processed)
          commander.sendTransaction(pt.transaction);
  }

  private void eventPaymentReward(Payment.PaymentDto paymentDto) {
      // Marks the stored transaction as processed before the reward window opens, so
      // checkTransactions will not send it again.
      settings.transactionProcessed(paymentDto);
    windowManager.open(new BankRewardWindow(paymentDto), true);
  }

  private void showPunishment(Punishment.PunishmentDto punishmentDto) {
    // Code 1 is treated as a ban and opens the punishment window. Any other code is stored on the
    // player with no window, though all open windows close either way.
    boolean isBan = punishmentDto.getCode() == 1;
    windowManager.closeAll();
    if (isBan) windowManager.open(PunishmentManager.createWindow(punishmentDto));
    else model.player.punishment = punishmentDto;
  }

  @Override
  public void render() {
    super.render();
  }

  private void scheduleReconnect(float delaySeconds) {
    // At most one reconnect is pending: a new schedule replaces the earlier one.
    cancelReconnect();
    reconnectTask = new Timer.Task() {
      @Override
      public void run() {
        // Clears the field before connecting, so cancelReconnect will not cancel a task that has
        // already run.
        reconnectTask = null;
        connection.connect("app.server.example", 443);
      }
    };
    Timer.schedule(reconnectTask, delaySeconds);
  }

  private void cancelReconnect() {
    if (reconnectTask != null) {
      reconnectTask.cancel();
      reconnectTask = null;
    }
  }

  @Override
  public void dispose() {
    super.dispose();
    // Cancelled after the screen is disposed, so no reconnect starts while shutting down.
    cancelReconnect();
    windowManager.clearListeners();
    model.removeListeners(this);
    // Observers are removed before the close, so events fired by closing reach neither the model
    // nor this object.
    connection.deleteObservers();
    connection.close();
    batch.dispose();
    Assets.getInstance().clear();
  }

  @Override
  public void resize(int width, int height) {
    // Scale is updated before the screen and the windows are resized.
    ScaleScreen.update(width, height);
    super.resize(width, height);
    windowManager.resize(width, height);
  }
}
