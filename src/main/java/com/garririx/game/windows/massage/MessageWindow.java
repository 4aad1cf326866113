/*
 * A messaging window that groups the selected avatar's messages into conversations keyed by the
 * other party's name. It lists one DialogWidget per conversation, newest first, and shows the
 * checked conversation's messages as pooled MessageWidgets above a send box. openHandler builds
 * the layout, picks an initial conversation and registers for incoming avatar messages. Incoming
 * messages and send-widget changes call updateDialogs and then updateMessages, while a click on a
 * conversation calls only updateMessages. The avatar's unread counter is zeroed whenever messages
 * are shown, and the listener is removed on close.
 */
package com.garririx.game.windows.massage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.badlogic.gdx.utils.Pool;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.domain.avatar.MessageData;
import com.garririx.game.utils.StringUtils;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.messages.MessageListener;
import com.garririx.net.Cmd;
import com.garririx.net.packet.GamePacket;
import com.garririx.storage.Storage;

public class MessageWindow extends DefaultWindow implements MessageListener {

	private final Storage storage = Storage.getInstance();
	private final Pool<MessageWidget> messageWidgetPool;
	private Table main = new Table();
	/**
	 * Bubbles currently placed in messageView, kept so they can be returned to the pool before the
	 * view is rebuilt.
	 */
	private Array<MessageWidget> messageWidgets = new Array<MessageWidget>();
	/**
	 * Maps each conversation name to its messages; updateDialogs rebuilds it from scratch.
	 */
	private ArrayMap<String, Array<MessageData>> dialogs = new ArrayMap<String, Array<MessageData>>();
	/**
	 * Entries by conversation name. Nothing here removes them, so each conversation keeps one
	 * DialogWidget for the window's lifetime.
	 */
	private OrderedMap<String, DialogWidget> dialogWidgets = new OrderedMap<String, DialogWidget>();
	private Table dialogTable = new Table();
	private ButtonGroup<DialogWidget> dialogButtonGroup = new ButtonGroup<DialogWidget>();
	private Table rigthSide = new Table();
	private Table messageView = new Table();
	private ScrollPane scrollMessages;
	private AvatarData avatar;
	private ScrollPane scrollDialogs;
	private String messageType = "avatar_message";
	private SendMessageWidget sendMessageWidget;
	private String avatarName;

	public MessageWindow() {
		this(null);
	}
	
	/**
	 * A non-empty name preselects the conversation with that avatar, or only sets it as recipient
	 * if no such conversation exists.
	 */
	public MessageWindow(String avatarName) {
		this.avatarName = avatarName;
		messageWidgetPool = new Pool<MessageWidget>() {
			@Override
			protected MessageWidget newObject() {
				return new MessageWidget(assets, storage);
			}
		};
	}

	@Override
	public void openHandler() {
		setTitle(model.lang.get("window.messages"));

		getContentTable().add(main).expand().pad(10, 20, 10, 20);

		avatar = model.player.selectedAvatar;
		// A minimum of zero lets the group start with nothing checked. updateMessages raises it to
		// 1 once an entry is checked, after which the selection can't be cleared.
		dialogButtonGroup.setMinCheckCount(0);
		// This must run before the initial selection below, which reads dialogWidgets and the
		// button group that this call fills.
		updateDialogs();

		TextureAtlas windowAtlas = assets.get("ui/window.atlas");
		Table leftSide = new Table();

		Label.LabelStyle labelStyle = new Label.LabelStyle(assets.getFont().arial14,
				Color.WHITE);

		Label dialogsName = new Label(model.lang.get("window.messages.dialogs"),
				labelStyle);
		leftSide.add(dialogsName).left().top().space(6).row();
		scrollDialogs = new ScrollPane(dialogTable);
		Table dialogContainer = new Table();
		dialogContainer.add(scrollDialogs).expand().top();
		dialogContainer.setBackground(assets.getNinePatchDrawable(windowAtlas,
				"content_background", 2, 2, 2, 2));
		dialogContainer.pad(6);

		leftSide.add(dialogContainer).grow().top();

		main.add(leftSide).size(156, 360).expand().padRight(10).top();

		// messages
		rigthSide.defaults().space(6);
		scrollMessages = new ScrollPane(messageView);
		Container<ScrollPane> messageContainer = new Container<ScrollPane>(
				scrollMessages);
		messageContainer.setBackground(assets.getNinePatchDrawable(windowAtlas,
				"content_background", 2, 2, 2, 2));
		messageContainer.height(282).width(320).pad(6);

		rigthSide.add(messageContainer).expand().bottom().row();
		sendMessageWidget = new SendMessageWidget(assets);
		sendMessageWidget.setCode(messageType);
		// When the send widget fires a change event, the conversation list and the open
		// conversation are rebuilt.
		sendMessageWidget.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeListener.ChangeEvent event, Actor actor) {
				updateDialogs();
				updateMessages();
			}
		});
		
		rigthSide.add(sendMessageWidget).expandX().fill().left();
		main.add(rigthSide);

		if (!StringUtils.isNullOrEmpty(avatarName)) {
			DialogWidget dialogWidget = dialogWidgets.get(avatarName);
			if (dialogWidget != null) {
				dialogWidget.setChecked(true);
			}
			sendMessageWidget.setRecipientName(avatarName);
		} else if (dialogButtonGroup.getButtons().size > 0) {
			// Buttons were added in sorted order, so the first is the conversation with the newest
			// last message.
			DialogWidget dialogWidget = dialogButtonGroup.getButtons().first();

			dialogWidget.setChecked(true);
			// The conversation's code replaces the default only in avatar_message mode; a type set
			// through setMessageType is kept.
			if (messageType.equals("avatar_message"))
				sendMessageWidget.setCode(dialogWidget.getMessageCode());
			sendMessageWidget.setRecipientName(dialogWidget.getDialogName());
		}

		updateMessages();
		// Resets the unread counter now that the messages are visible.
		avatar.newMessageNum = 0;
		
		model.addListener(this, Cmd.AvatarMessage.getCode());
	}

	@Override
	public void handleMessage(int code, Object data, GamePacket msg) {
		updateDialogs();
		updateMessages();
		avatar.newMessageNum = 0;
	}

	private void updateDialogs() {
		dialogs.clear();
		dialogTable.clear();
		// Cached widgets are added again below, so the group and table are emptied first to avoid
		// duplicate buttons and rows.
		dialogButtonGroup.clear();
		Array<MessageData> messages = avatar.messages;

		for (MessageData msg : messages) {
			addMessage(msg);
		}

		for (ObjectMap.Entry<String, Array<MessageData>> entry : dialogs) {
			// Only conversations without a cached widget get a new one. Existing entries keep the
			// name, code and time computed when they were created.
			if(!dialogWidgets.containsKey(entry.key)){
				final DialogWidget dialogWidget = new DialogWidget(assets,
						storage, avatar, entry.value);

				dialogWidget.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						updateMessages();
						sendMessageWidget.setCode(dialogWidget.getMessageCode());
						sendMessageWidget.setRecipientName(dialogWidget
								.getDialogName());
					}
				});
				dialogWidgets.put(entry.key, dialogWidget);
			}
		}
		Array<DialogWidget> temp = dialogWidgets.values().toArray();
		// Uses DialogWidget.compareTo, so the table lists the most recent conversation at the top.
		temp.sort();
		for (DialogWidget dialogWidget : temp) {
			dialogButtonGroup.add(dialogWidget);
			dialogTable.add(dialogWidget).minWidth(140).expand().space(6).top()
					.row();
		}
	}

	private void updateMessages() {
		DialogWidget dialogWidget = dialogButtonGroup.getChecked();
		if (dialogWidget == null) {
			return;
		}
		dialogButtonGroup.setMinCheckCount(1);
		Array<MessageData> messages = dialogs.get(dialogWidget.getDialogName());
		messages.sort();

		// Returns the previous bubbles to the pool before the view is cleared, so obtain below
		// reuses them instead of allocating new ones.
		messageWidgetPool.freeAll(messageWidgets);
		messageWidgets.clear();

		messageView.clear();

		for (MessageData msg : messages) {
			MessageWidget mw = messageWidgetPool.obtain();
			mw.update(msg);

			messageWidgets.add(mw);

			Cell<MessageWidget> cell = messageView.add(mw).expandX().space(8);

			// This avatar's own messages align left and the other party's align right, matched
			// case-insensitively.
			if (avatar.name.equalsIgnoreCase(msg.sender)) {
				cell.left();

			} else {
				cell.right();

			}
			cell.row();
		}

		// Layout runs first so that messageView's height is current; scrolling by that height
		// moves the pane down to the end of the list.
		scrollMessages.layout();
		scrollMessages.setScrollY(messageView.getHeight());
	}

	/**
	 * Files a message under the other party: the recipient when this avatar sent it, otherwise the
	 * sender. The key keeps the case found in the message, so "Ann" and "ann" become separate
	 * conversations.
	 */
	private void addMessage(MessageData msg) {
		if (msg.sender.equalsIgnoreCase(avatar.name)) {
			if (!dialogs.containsKey(msg.recipient)) {
				dialogs.put(msg.recipient, new Array<MessageData>());
			}
			dialogs.get(msg.recipient).add(msg);
		} else {
			if (!dialogs.containsKey(msg.sender)) {
				dialogs.put(msg.sender, new Array<MessageData>());
			}
			dialogs.get(msg.sender).add(msg);
		}
	}

	
	@Override
	public void closeHandler() {
		model.removeListeners(this);
		super.closeHandler();
	}
	
	/**
	 * Takes effect only if called before openHandler, which passes messageType to the send widget
	 * and checks it when choosing the initial code.
	 */
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
}
