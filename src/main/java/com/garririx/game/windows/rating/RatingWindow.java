/*
 * Builds a window of leaderboards, all read from the one Rating.GameRating snapshot given to the
 * constructor. openHandler builds the left column of tab buttons, the faction header and a shared
 * scrollable area, then shows the invasion board. Every tab click goes through setCurrentRating,
 * which builds a list of RatingLine rows and refills the shared rating table and ratingContainer.
 * Invasion, experience and clan lists are built once and then reused. The five guild task boards
 * are rebuilt on each selection, because the month/all-time toggle in isMonthRating picks which
 * source list they read. The avatars tab opens a separate TopAvatarList window and leaves this one
 * as it is. openHandler must run before any board is shown, since it creates the styles, atlases
 * and containers that setCurrentRating uses.
 */
package com.garririx.game.windows.rating;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.garririx.domain.avatar.AvatarData;
import com.garririx.game.windows.DefaultWindow;
import com.garririx.game.windows.WindowManager;
import com.garririx.net.DataConverter;
import com.garririx.storage.Storage;
import com.garririx.storage.guild.TaskTypeData;

import java.util.List;

import packet.Avatars;
import packet.Rating;
import packet.Static;

public class RatingWindow extends DefaultWindow {

    /**
     * Supplies the faction lookups for the header and the task-type lookups that filter the guild
     * boards.
     */
    private final Storage storage = Storage.getInstance();

    /**
     * Holds the rows of the board on screen; showRating empties and refills it, and scrollRating
     * wraps it for every tab.
     */
    private Table rating = new Table();
    private ScrollPane scrollRating;
    /**
     * These three lists stay null until their tab is first shown, then are kept for later visits.
     */
    private Array<RatingLine> invasionList;
    private Array<RatingLine> expereanceList;
    private Array<RatingLine> clanList;
    /**
     * The player's own experience row, pinned under the scroll pane on the experience tab;
     * setCurrentRating detaches it on every switch.
     */
    private RatingLine currentAvatarRating;
    private Table guildRatingTypeBtns;
    /**
     * With ButtonGroup's default of exactly one checked button, the first toggle added
     * ("Месячный") starts checked, matching isMonthRating starting true.
     */
    private ButtonGroup<Button> buttons = new ButtonGroup<Button>();

    /**
     * Each guild list is replaced every time its tab is shown, so these hold only the latest
     * build.
     */
    private Array<RatingLine> huntingList;
    private Array<RatingLine> mineList;
    private Array<RatingLine> defenceList;
    private Array<RatingLine> invadeList;
    private Array<RatingLine> devastationList;
    /**
     * Converted from the DTOs on the first avatars click and reused after that.
     */
    private Array<AvatarData> avatars;

    /**
     * Holds only the eight checkable tabs; because one button must stay checked, the first one
     * added (invasion) starts checked, which openHandler relies on.
     */
    private ButtonGroup<Button> tabPannel = new ButtonGroup<Button>();
    private Table buttonGroup = new Table();

    private Table ratingGroup = new Table();
    private Table fractionRating;

    private Rating.GameRating gameRating;

    private TextureAtlas atlas;
    private TextureAtlas windowAtlas;
    private TextButtonStyle btnStyle;
    private Table ratingContainer;

    /**
     * true shows the monthly per-avatar task ratings; false shows the all-time guild ratings.
     */
    private boolean isMonthRating = true;

    /**
     * The last board shown other than AVATARS, so the month/all-time toggle can rebuild the same
     * board.
     */
    private RatingType currentType;

    /**
     * Only stores the snapshot; no widgets exist until openHandler runs.
     */
    public RatingWindow(Rating.GameRating gameRating){
        this.gameRating = gameRating;
    }

    @Override
    public void openHandler(){
        setTitle(model.lang.get("window.rating"));
        padRight(6).padBottom(6).padLeft(6);

        atlas = assets.get("ui/common.atlas");

        btnStyle = new TextButtonStyle();
        btnStyle.up = assets.getNinePatchDrawable(atlas, "rating_btn_up", 6,6,2,2);
        btnStyle.checked = assets.getNinePatchDrawable(atlas, "rating_btn_down", 6,6,2,2);
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.fontColor = Color.WHITE;

        // Built before the tabs and kept, so the invasion case can place the same header back each
        // time.
        fractionRating = fractionRating();

        leftSideMenu();

        // The online-count label is added only when the count is positive; zero or less shows
        // nothing.
        if(gameRating.getPlayersOnline() > 0){
            onlineAvatars();
        }

        windowAtlas = assets.get("ui/window.atlas");

        rating.defaults().space(4);

        // This one scroll pane is reused by every board; only the rows inside the rating table
        // change.
        scrollRating = new ScrollPane(rating);

        ratingContainer = new Table();
        ratingContainer.defaults().space(6);
        ratingContainer.add(scrollRating);
        ratingContainer.setBackground(assets.getNinePatchDrawable(windowAtlas, "content_background", 4, 4, 4, 4));
        ratingContainer.pad(6).top();

        ratingGroup.add(ratingContainer).grow();

        TextButton activeButton = (TextButton)tabPannel.getChecked();
        getContentTable().add(ratingGroup).height(340).grow().padBottom(6).padTop(6).padRight(6).top();
        tabPannel.setChecked(activeButton.getLabel().getText().toString());
        // Showing INVASION first also sets currentType, so the toggle has a board to rebuild
        // later.
        setCurrentRating(RatingType.INVASION);

        // Built after windowAtlas is loaded, because its button styles take their drawables from
        // that atlas.
        guildRatingTypeBtns = guildTypeRatingButton();
    }

    private void onlineAvatars(){
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arialBold14, Color.valueOf("#F0E9CF"));
        Label label = new Label(model.lang.get("window.rating.online") + " " + gameRating.getPlayersOnline(), style);
        getButtonTable().add(label).expand().pad(4);
    }

    /**
     * Linear search over the faction DTOs; returns the first with a matching id, or null when the
     * snapshot has none for that faction.
     */
    private Rating.FractionRatingDto getFractionRatinf(long fractionId){
        for(Rating.FractionRatingDto frd : gameRating.getFractionRatingList()){
            if(frd.getFractionId() == fractionId){
                return frd;
            }
        }
        return null;
    }

    /**
     * Builds the header: each faction's name in its own colour above its rating, with a sentence
     * between them naming the leader. A faction with no DTO counts as 0. For example, 120 against
     * 90 formats the sentence with the first faction's name, while 50 against 50 keeps the default
     * text.
     */
    private Table fractionRating(){
        Static.StaticFaction wayland = storage.faction.getWayland();
        Static.StaticFaction oseon   = storage.faction.getOseon();
        Rating.FractionRatingDto waylandRatingData = getFractionRatinf(wayland.getId());
        Rating.FractionRatingDto oseonRatingData = getFractionRatinf(oseon.getId());

        int waylandRatingNum = waylandRatingData != null ? waylandRatingData.getRating() : 0;
        int oseonRatingNum = oseonRatingData != null ? oseonRatingData.getRating() : 0;

        Table table = new Table();
        VerticalGroup walandWidget = new VerticalGroup();
        walandWidget.space(4);
        Color waylandColor = Color.valueOf(storage.faction.getColor(wayland.getId()));
        Label.LabelStyle styleWayland = new Label.LabelStyle(assets.getFont().arialBold14, waylandColor);
        Label waylandName = new Label(wayland.getName(), styleWayland);
        walandWidget.addActor(waylandName);

        Label.LabelStyle styleNum = new Label.LabelStyle(assets.getFont().arialBold14, Color.WHITE);
        Label waylandRating = new Label(String.valueOf(waylandRatingNum), styleNum);
        walandWidget.addActor(waylandRating);

        VerticalGroup oseonWidget = new VerticalGroup();
        oseonWidget.space(4);
        Color oseonColor = Color.valueOf(storage.faction.getColor(oseon.getId()));
        Label.LabelStyle styleOseon = new Label.LabelStyle(assets.getFont().arialBold14, oseonColor);
        Label oseonName = new Label(oseon.getName(), styleOseon);
        oseonWidget.addActor(oseonName);

        Label oseonRating = new Label(String.valueOf(oseonRatingNum), styleNum);
        oseonWidget.addActor(oseonRating);

        // The default text stays only on a tie, including when both sides are 0.
        String text = model.lang.get("window.rating.description.default");
        if(waylandRatingNum > oseonRatingNum){
            text = model.lang.format("window.rating.description.fraction", wayland.getName());
        }else if( waylandRatingNum < oseonRatingNum ){
            text = model.lang.format("window.rating.description.fraction", oseon.getName());
        }

        Label.LabelStyle style = new Label.LabelStyle(assets.getFont().arial16, Color.WHITE);
        Label label = new Label(text, style);

        table.add(walandWidget).expand();
        table.add(label).space(20).center();
        table.add(oseonWidget);
        return table;
    }

    /**
     * Two radio-style halves share the buttons group. Each click sets isMonthRating and rebuilds
     * currentType, so the guild board on screen switches source without changing tab.
     */
    private Table guildTypeRatingButton(){
        HorizontalGroup btns = new HorizontalGroup();
        TextButtonStyle btnStyle = new TextButtonStyle();
        btnStyle.checked = assets.getNinePatchDrawable(windowAtlas, "green_radio_btn_on", 4, 0,0,0);
        btnStyle.up = assets.getNinePatchDrawable(windowAtlas, "green_radio_btn_off", 4, 0,0,0);
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.checkedFontColor = Color.WHITE;

        // The minimum width is set on the drawable, so each half is at least 100 wide whatever its
        // label.
        btnStyle.up.setMinWidth(100);
        TextButton btn = new TextButton("Месячный", btnStyle);
        btn.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y) {
                isMonthRating = true;
                setCurrentRating(currentType);
            }
        });
        buttons.add(btn);
        btns.addActor(btn);

        // Copies the first style to keep the font settings, then swaps in the right-half
        // drawables.
        TextButtonStyle btnStyle2 = new TextButtonStyle(btnStyle);
        btnStyle2.checked = assets.getNinePatchDrawable(windowAtlas, "green_right_radio_btn_on", 0, 4,0,0);
        btnStyle2.up = assets.getNinePatchDrawable(windowAtlas, "green_right_radio_btn_off", 0, 4,0,0);
        btnStyle2.up.setMinWidth(100);
        TextButton btn2 = new TextButton("Все время", btnStyle2);
        btn2.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y) {
                isMonthRating = false;
                setCurrentRating(currentType);
            }
        });
        buttons.add(btn2);
        btns.addActor(btn2);

        Table table = new Table();
        table.add(btns).expand();
        return table;
    }

    /**
     * Returns a style with the max_btn drawables, bold 14 font and gold text.
     */
    private TextButtonStyle buttonStyle(TextureAtlas atlas){
        TextButtonStyle btnStyle = new TextButtonStyle();
        btnStyle.checked = assets.getNinePatchDrawable(atlas, "max_btn_down", 6,6,1,1);
        btnStyle.up = assets.getNinePatchDrawable(atlas, "max_btn_up", 6,6,1,1);
        btnStyle.font = assets.getFont().arialBold14;
        btnStyle.fontColor = Color.valueOf("#EFD774");
        return btnStyle;
    }

    /**
     * Rows follow server order, and each row's position is its index plus one. The 20 is only the
     * Array's starting capacity; it grows past that.
     */
    private void invasionRating(){
        invasionList = new Array<RatingLine>(20);

        for(int i = 0; i < gameRating.getAvatarInvasionListCount(); i++){
            Rating.AvatarInvasionDto rating = gameRating.getAvatarInvasionList(i);
            invasionList.add(new InvasionRatingLine(assets, rating, i+1));
        }

    }

    /**
     * Entries with a positive rank are not added to the list; they become the pinned own row,
     * showing that rank. Other rows take their index plus one, so an own entry at index 2 means
     * the next row shows 4 and no row shows 3.
     */
    private void experienceRating(){
        expereanceList = new Array<RatingLine>(20);

        for(int i = 0; i < gameRating.getAvatarRatingListCount(); i++){
            Rating.AvatarRatingDto rating = gameRating.getAvatarRatingList(i);

            // an entry with a rank set is the current avatar's own position
            if(rating.getRank().intValue() > 0){
                currentAvatarRating = new ExperianceRatinLine(
                        assets,
                        rating.getName(),
                        rating.getLevel(),
                        rating.getFractionId(),
                        (int)rating.getRating(),
                        rating.getRank());
            }else{
                expereanceList.add(new ExperianceRatinLine(
                        assets,
                        rating.getName(),
                        rating.getLevel(),
                        rating.getFractionId(),
                        (int)rating.getRating(),
                        i+1));
            }
        }

    }

    private void clanRating(){
        clanList = new Array<RatingLine>(20);

        for(int i = 0; i < gameRating.getClanRatingListCount(); i++){
            Rating.ClanRatingDto rating = gameRating.getClanRatingList(i);
            clanList.add(new ClanRatingLine(assets, rating, i+1));

        }
    }

    /**
     * Keeps only the guild DTOs whose task type id matches the given code. Positions count only
     * the kept rows: for types A, B, A and code A, the rows are numbered 1 and 2.
     */
    private Array<RatingLine> guildRating(List<Rating.GuildRatingDto> ratingList, String taskTypeCode) {
        TaskTypeData taskType = storage.taskType.getByCode(taskTypeCode);
        Array<RatingLine> lines = new Array<RatingLine>(20);

        int pos = 1;
        for(int i = 0; i < ratingList.size(); i++){
            Rating.GuildRatingDto rating = ratingList.get(i);
            if(rating.getTaskTypeId() == taskType.data.getId()){
                lines.add(new GuildRatingLine(storage, assets, rating, pos++));
            }
        }

        return lines;
    }

    /**
     * Same filter and numbering as guildRating, but over per-avatar monthly task entries, shown as
     * experience-style rows.
     */
    private Array<RatingLine> guildMonthRating(List<Rating.AvatarTaskRatingDto> ratingList, String taskTypeCode) {
        TaskTypeData taskType = storage.taskType.getByCode(taskTypeCode);
        Array<RatingLine> lines = new Array<RatingLine>(20);

        int pos = 1;
        for(int i = 0; i < ratingList.size(); i++){
            Rating.AvatarTaskRatingDto rating = ratingList.get(i);
            if(rating.getTaskTypeId() == taskType.data.getId()){
                lines.add(new ExperianceRatinLine(assets, rating.getName(), rating.getLevel(), rating.getFractionId(), (int)rating.getRating(), pos++));
            }
        }

        return lines;
    }

    /**
     * Tabs are added in this order. The padding of 14 after clan and after devastation sets off
     * groups in the column. Only the avatars button is not a checkable tab.
     */
    private void leftSideMenu(){
        menuButton("window.rating.btn.invasion", 6, true, RatingType.INVASION);

        menuButton("window.rating.btn.experiance", 6, true, RatingType.EXPERIENCE);
        menuButton("window.rating.btn.clan", 14, true, RatingType.CLAN);
        menuButton("window.rating.btn.hunting", 6, true, RatingType.HUNTING);
        menuButton("window.rating.btn.mine", 6, true, RatingType.MINE);
        menuButton("window.rating.btn.defense", 6, true, RatingType.DEFENCE);
        menuButton("window.rating.btn.invade", 6, true, RatingType.INVADE);
        menuButton("window.rating.btn.devastation", 14, true, RatingType.DEVASTATION);
        menuButton("window.rating.btn.avatars", 6, false, RatingType.AVATARS);

        getContentTable().add(buttonGroup).width(130).top().left().padLeft(10).padRight(10).padBottom(20).padTop(10);
    }

    /**
     * A button that is not a checkbox gets a copied style. Its checked look becomes the pressed
     * look and checked is cleared, so it highlights only while held. It is also kept out of
     * tabPannel, so clicking it leaves the current tab checked.
     */
    private Button menuButton(String nameKey, int padBottom, boolean isCheckbox, RatingType type){
        TextButtonStyle s = btnStyle;
        if(!isCheckbox){
            s = new TextButtonStyle(btnStyle);
            s.down = s.checked;
            s.checked = null;
        }
        TextButton button = new TextButton(model.lang.get(nameKey), s);
        button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setCurrentRating(type);
            }
        });

        if(isCheckbox){
            tabPannel.add(button);
        }

        // Each button fills the 130-wide column on its own row.
        buttonGroup.add(button).padBottom(padBottom).fillX().row();
        return button;
    }



    /**
     * Replaces the rows, then resets the container to just the scroll pane, dropping any header or
     * footer from the last board. Callers that need a header clear it again and add the header
     * first.
     */
    private void showRating(Array<RatingLine> list){
        rating.clear();

        for(RatingLine rl: list){
            rating.add(rl).expand().row();
        }
        ratingContainer.clear();
        ratingContainer.add(scrollRating);
    }

    private void setCurrentRating(RatingType type){
        // With no type, nothing changes, not even the pinned own row.
        if(type == null) return;

        // AVATARS opens another window, so currentType keeps the board still on screen for the
        // toggle.
        if(type != RatingType.AVATARS) {
            currentType = type;
        }

        // Detaches the pinned own row so it does not stay under a board from another tab.
        if(currentAvatarRating != null){
            currentAvatarRating.remove();
        }

        switch (type){
            case INVASION:
                if(invasionList == null){
                    invasionRating();
                }
                showRating(invasionList);
                // The container is cleared again so the faction header sits above the scroll pane.
                ratingContainer.clear();
                ratingContainer.add(fractionRating).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case EXPERIENCE:
                if(expereanceList == null){
                    experienceRating();
                }
                showRating(expereanceList);
                // The footer row appears only when the snapshot had a ranked own entry.
                if(currentAvatarRating != null) {
                    ratingContainer.row();
                    ratingContainer.add(currentAvatarRating);
                }
                break;
            case CLAN:
                if(clanList == null){
                    clanRating();
                }
                showRating(clanList);
                break;
            case HUNTING:
                // Rebuilt on each visit because isMonthRating may have changed since the last one.
                if(isMonthRating){
                    huntingList = guildMonthRating(gameRating.getAvatarTaskRatingList(), "hunting");
                }else {
                    huntingList = guildRating(gameRating.getGuildRatingList(), "hunting");
                }
                showRating(huntingList);
                ratingContainer.clear();
                // The toggle row goes above the list on all five guild tabs.
                ratingContainer.add(guildRatingTypeBtns).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case MINE:
                if(isMonthRating){
                    mineList = guildMonthRating(gameRating.getAvatarTaskRatingList(), "mine");
                }else {
                    mineList = guildRating(gameRating.getGuildRatingList(), "mine");
                }
                showRating(mineList);
                ratingContainer.clear();
                ratingContainer.add(guildRatingTypeBtns).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case DEFENCE:
                if(isMonthRating){
                    defenceList = guildMonthRating(gameRating.getAvatarTaskRatingList(), "defense");
                }else {
                    defenceList = guildRating(gameRating.getGuildRatingList(), "defense");
                }
                showRating(defenceList);
                ratingContainer.clear();
                ratingContainer.add(guildRatingTypeBtns).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case INVADE:
                if(isMonthRating){
                    invadeList = guildMonthRating(gameRating.getAvatarTaskRatingList(), "invade");
                }else {
                    invadeList = guildRating(gameRating.getGuildRatingList(), "invade");
                }
                showRating(invadeList);
                ratingContainer.clear();
                ratingContainer.add(guildRatingTypeBtns).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case DEVASTATION:
                if(isMonthRating){
                    devastationList = guildMonthRating(gameRating.getAvatarTaskRatingList(), "devastation");
                }else {
                    devastationList = guildRating(gameRating.getGuildRatingList(), "devastation");
                }
                showRating(devastationList);
                ratingContainer.clear();
                ratingContainer.add(guildRatingTypeBtns).padBottom(4).row();
                ratingContainer.add(scrollRating);
                break;
            case AVATARS:
                if(avatars == null) {
                    avatars = new Array<AvatarData>(10);
                    // The DTOs are converted only once; later clicks open the window with the same
                    // avatars array.
                    for (Avatars.AvatarDto avatarDto : gameRating.getAvatarsList()) {
                        avatars.add(DataConverter.fromAvatarDto(avatarDto));
                    }
                }
                WindowManager.getInstance().open(new TopAvatarList(avatars), true);
                break;
        }
    }

    enum RatingType{
        INVASION,
        EXPERIENCE,
        CLAN,
        HUNTING,
        MINE,
        DEFENCE,
        INVADE,
        DEVASTATION,
        AVATARS
    }

}
