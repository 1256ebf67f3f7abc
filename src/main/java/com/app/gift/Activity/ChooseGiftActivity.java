/*
 * Walks the user through choosing a recipient group, then an age, then an occasion, and then opens
 * GiftScreenActivity with those choices. The step field tracks the stage: 0 is the recipient
 * picker that GiftTabFragment supplies in fl_ad, 1 lists ages and 2 lists scenes. The conditions
 * list holds the chosen titles, shown as a breadcrumb. initUI starts ChooseGiftTask on a plain
 * thread and listens on EventBus; an ItemInfo event names a recipient by sex and index, which
 * moves the screen to the age stage. Back, by button or key, steps from 2 to 1 to 0 before
 * closing, and screenInfo gathers every choice.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.gift.R;
import com.app.gift.Entity.Condition;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity.AgeEntity;
import com.app.gift.Entity.IndexAllData.DataEntity.SelectGroupEntity.AgeEntity.ScenesEntity;
import com.app.gift.Entity.ScreenInfo;
import com.app.gift.Entity.SelectGroup;
import com.app.gift.Widget.HorizontalListView;
import com.app.gift.adapter.AgeAdapter;
import com.app.gift.adapter.ConditionAdapter;
import com.app.gift.adapter.SceneListAdapter;
import com.app.gift.fragment.GiftTabFragment;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.model.ItemInfo;
import com.app.gift.util.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ChooseGiftActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private LinearLayout conditionLayout;
    private HorizontalListView conditionList;
    private ListView optionList;

    private ConditionAdapter conditionAdapter;
    private AgeAdapter ageAdapter;
    private SelectGroupEntity selectedEntity;
    /**
     * Created lazily in saveGroupLists and reused on later calls.
     */
    private com.google.gson.Gson gson;
    private List<Condition> conditions = new ArrayList<Condition>();
    private List<AgeEntity> ageList;
    private List<ScenesEntity> sceneList;
    private ScreenInfo screenInfo;
    private FragmentManager fragmentManager;
    /**
     * -1 before any choice. It is set to 0, 1 or 2 by the stage methods and by ItemInfo events,
     * whose code becomes the step directly.
     */
    private int step = -1;
    /**
     * Index within the sex-specific group list, not within groupList.
     */
    private int selectedIndex = -1;

    private List<SelectGroupEntity> manList = new ArrayList<SelectGroupEntity>();
    private List<SelectGroupEntity> womanList = new ArrayList<SelectGroupEntity>();

    /**
     * Rebuilds two lists from getSelectAllGroups: a sex of "-1" goes to the woman list, any other
     * value to the man list, and the group titled "全部" goes to neither. Each list is wrapped in a
     * SelectGroup and saved as JSON under "select_woman" or "select_man". Example: groups [全部,
     * A(-1), B(1), C(-1)] give woman [A, C] and man [B].
     */
    final void saveGroupLists() {
        // Cleared first so that a repeated call does not append duplicates.
        if (womanList.size() > 0)
            womanList.clear();
        if (manList.size() > 0)
            manList.clear();
        groupList = DatabaseHelper.getInstance(this).getSelectAllGroups();
        for (int index = 0, size = groupList.size(); index < size; index++) {
            String sex = groupList.get(index).getSex();
            if (!groupList.get(index).getTitle().equals("全部")) {
                if (sex.equals("-1")) {
                    SelectGroupEntity entity = groupList.get(index);
                    womanList.add(entity);
                } else {
                    SelectGroupEntity entity = groupList.get(index);
                    manList.add(entity);
                }
            }
        }
        if (gson == null)
            gson = new com.google.gson.Gson();
        SelectGroup womanGroup = new SelectGroup();
        womanGroup.setLists(womanList);
        String womanstr = gson.toJson(womanGroup);
        DatabaseHelper.getInstance(this).saveJson("select_woman", womanstr);
        SelectGroup manGroup = new SelectGroup();
        manGroup.setLists(manList);
        String manstr = gson.toJson(manGroup);
        DatabaseHelper.getInstance(this).saveJson("select_man", manstr);
    }

    /**
     * position indexes groupList, which still holds every group. The chosen group's id is then
     * looked up in the sex-specific list to get selectedIndex, and the entity is taken from that
     * list. The breadcrumb, title, adapters and screenInfo are then set up for the age stage.
     */
    final void selectGroup(int position) {
        step = 1;
        SelectGroupEntity entity = groupList.get(position);

        if (entity.getSex().equals("-1")) {
            List<SelectGroupEntity> lists = DatabaseHelper.getInstance(this).getSelectWomanGroups();
            for (int i = 0; i < lists.size(); i++) {
                if (entity.getId().equals(lists.get(i).getId())) {
                    selectedIndex = i;
                    selectedEntity = DatabaseHelper.getInstance(this).getSelectWomanGroups().get(selectedIndex);
                    screenInfo.setSex("女性");
                    break;
                }
            }
        } else {
            List<SelectGroupEntity> lists = DatabaseHelper.getInstance(this).getSelectManGroups();
            for (int i = 0; i < lists.size(); i++) {
                if (entity.getId().equals(lists.get(i).getId())) {
                    selectedIndex = i;
                    selectedEntity = DatabaseHelper.getInstance(this).getSelectManGroups().get(selectedIndex);
                    screenInfo.setSex("男性");
                    break;
                }
            }
        }

        // Example: with the groups above, picking C gives selectedIndex 1 in the woman list.
        Condition condition = new Condition(selectedEntity.getTitle());

        if (screenInfo == null)
            screenInfo = new ScreenInfo();

        conditionLayout.setVisibility(View.VISIBLE);
        conditions.add(condition);

        screenInfo.setPeople(selectedEntity.getTitle());
        screenInfo.setPeopleID(String.valueOf(selectedEntity.getId()));
        screenInfo.setEntityIndex(selectedIndex);
        getNavTitleTxt().setText("请选择" + condition.getCondition() + "的年龄");
        conditionAdapter = new ConditionAdapter(this, conditions);
        conditionList.setAdapter(conditionAdapter);
        // A leading "全部" age is removed from the list getAge returned, so the age adapter's
        // positions and the indices used by selectAge skip it.
        ageList = selectedEntity.getAge();
        if (ageList.get(0).getTitle().equals("全部"))
            ageList.remove(0);
        ageAdapter = new AgeAdapter(this, ageList);
        optionList.setAdapter(ageAdapter);
    }

    final void initViews() {
        conditionLayout = (LinearLayout) findViewById(R.id.condition_choose_layout);
        conditionList = (HorizontalListView) findViewById(R.id.condition_list);
        optionList = (ListView) findViewById(R.id.option_list);
        optionList.setOnItemClickListener(this);

        // A fresh ScreenInfo per screen collects the people, age and scene fields for the final
        // intent.
        screenInfo = new ScreenInfo();
        initTopButtons();
        // With finishOnBack set, no recipient fragment is added, and back from the age stage
        // closes the activity instead of returning to step 0.
        if (!finishOnBack)
            initFragment();
    }

    /**
     * index comes from the option list and matches ageList after its "全部" entry was dropped. The
     * age becomes the second breadcrumb entry, and its scenes, trimmed the same way, fill the list
     * for step 2.
     */
    private void selectAge(int index) {
        step = 2;
        AgeEntity ageEntity = ageList.get(index);
        LogUtil.logInfo(TAG, "age-----" + ageList.get(index).getTitle());
        String ageCondition = ageEntity.getTitle();
        conditions.add(new Condition(ageCondition));
        conditionAdapter.notifyDataSetChanged();
        sceneList = ageEntity.getScenes();
        if (sceneList.get(0).getTitle().equals("全部")) {
            sceneList.remove(0);
        }
        optionList.setAdapter(new SceneListAdapter(this, sceneList));
        screenInfo.setAgeID(String.valueOf(ageEntity.getId()));
        screenInfo.setAgeIndex(index);
        screenInfo.setAge(ageEntity.getTitle());
        getNavTitleTxt().setText("请选择送礼场合");
    }

    private void initFragment() {
        GiftTabFragment giftTabFragment = new GiftTabFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_ad, giftTabFragment);
        // commitAllowingStateLoss commits even after the state has been saved, so this fragment
        // change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    private void initTopButtons() {
        ImageButton filterBtn = getOtherImageButton();
        filterBtn.setImageResource(R.mipmap.nav_close);
        filterBtn.setVisibility(View.VISIBLE);
        filterBtn.setOnClickListener(this);
        // The close button and the back button are both handled in onClick.
        getBtnBack().setOnClickListener(this);
    }

    /**
     * Returns from scenes to ages by dropping the age breadcrumb at index 1 and reattaching the
     * age adapter built for the current recipient, so the earlier age list shows again.
     */
    private void goBackStep() {
        step = 1;
        conditions.remove(1);
        conditionAdapter.notifyDataSetChanged();
        if (ageList.get(0).getTitle().equals("全部"))
            ageList.remove(0);
        optionList.setAdapter(ageAdapter);
        getNavTitleTxt().setText("请选择" + selectedEntity.getTitle() + "的年龄");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_choose_gift;
    }

    @Override
    protected void initUI() {
        setNavTitle("");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        showProgressBar(true);
        // ChooseGiftTask gets this activity and runs on its own thread, not the UI thread.
        Thread thread = new Thread(new ChooseGiftTask(this));
        thread.start();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected boolean isNeedCustomBackOnClick() {
        return true;
    }

    boolean finishOnBack;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_imagebutton:
                finish();
                break;
            case R.id.btn_back:
                // At step 1, unless finishOnBack is set, the breadcrumb bar is hidden and the
                // title reset instead of finishing. At step 2 the scene list is replaced by ages.
                // Any other step closes the screen.
                if (step == 1) {
                    if (finishOnBack)
                        finish();
                    else {
                        conditionLayout.setVisibility(View.INVISIBLE);
                        getNavTitleTxt().setText("你要送礼给谁?");
                        // The breadcrumb entries stay; onEvent clears them before it adds the next
                        // recipient.
                        step = 0;
                    }
                } else if (step == 2) {
                    goBackStep();
                } else
                    finish();
                break;
        }

    }

    List<SelectGroupEntity> groupList = new ArrayList<SelectGroupEntity>();
    boolean initialized = false;

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ItemInfo info) {
        if (info != null) {
            // The event's code becomes the step as is, and its position indexes the woman or man
            // list. Its title picks which list by matching "女性" or "男性".
            step = info.getCode();
            selectedIndex = info.getPosition();
            String sex = info.getTitle();

            if (screenInfo == null)
                screenInfo = new ScreenInfo();

            if (sex.equals("女性")) {
                if (selectedEntity != null)
                    selectedEntity = null;
                selectedEntity = DatabaseHelper.getInstance(this).getSelectWomanGroups().get(selectedIndex);
                LogUtil.logInfo(TAG, "---------Index:" + step + "--------position:" + selectedIndex + "------------sex:"
                        + sex);
                LogUtil.logInfo(TAG, selectedEntity.getTitle());
                screenInfo.setSex("女性");

            } else if (sex.equals("男性")) {
                if (selectedEntity != null)
                    selectedEntity = null;
                selectedEntity = DatabaseHelper.getInstance(this).getSelectManGroups().get(selectedIndex);
                screenInfo.setSex("男性");
            }
            conditionLayout.setVisibility(View.VISIBLE);
            // Unlike selectGroup, this clears the breadcrumb first, so a new recipient replaces
            // the old one.
            if (conditions.size() > 0)
                conditions.clear();
            Condition condition = new Condition(selectedEntity.getTitle());
            LogUtil.logInfo(TAG, "CurrentEntity.getTitle:" + selectedEntity.getTitle());
            conditions.add(condition);

            screenInfo.setPeople(selectedEntity.getTitle());
            screenInfo.setPeopleID(String.valueOf(selectedEntity.getId()));
            screenInfo.setEntityIndex(selectedIndex);
            getNavTitleTxt().setText("请选择" + condition.getCondition() + "的年龄");
            conditionAdapter = new ConditionAdapter(this, conditions);
            conditionList.setAdapter(conditionAdapter);
            ageList = selectedEntity.getAge();
            if (ageList.get(0).getTitle().equals("全部"))
                ageList.remove(0);
            ageAdapter = new AgeAdapter(this, ageList);
            optionList.setAdapter(ageAdapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions map onto ageList at step 1 and onto sceneList at step 2; at other steps the
        // tap does nothing.
        if (step == 1)
            selectAge(position);
        else if (step == 2) {
            screenInfo.setSceneID(String.valueOf(sceneList.get(position).getId()));
            screenInfo.setScene(sceneList.get(position).getTitle());
            screenInfo.setSceneIndex(position);
            // The filled ScreenInfo travels as JSON in the "json" extra, and finish() keeps this
            // picker out of the back stack once the results open.
            screenInfo.setIsfromIndex(false);
            Intent in = new Intent(ChooseGiftActivity.this, GiftScreenActivity.class);
            in.putExtra("json", new com.google.gson.Gson().toJson(screenInfo));
            startActivity(in);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // At step 1 with finishOnBack set, finish() runs and control falls through to the
            // default case, so the key also reaches the superclass. The other stage changes return
            // false without calling the superclass, so the activity stays open while moving back
            // one stage.
            case KeyEvent.KEYCODE_BACK:
                if (step == 1) {
                    if (finishOnBack)
                        finish();
                    else {
                        conditionLayout.setVisibility(View.INVISIBLE);
                        getNavTitleTxt().setText("你要送礼给谁?");
                        step = 0;
                        return false;
                    }
                } else if (step == 2) {
                    goBackStep();
                    return false;
                } else
                    return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
