/*
 * Drives the gift picker and the filtered goods list under Robolectric against a local GiftServer
 * that is started and stopped around each test. Every test first needs the home screen's index
 * load, which the setup waits for. It then opens ChooseGiftActivity with an intent and taps rows
 * through pick, which settles after each tap. It finally either reads the intent the picker starts
 * or, through screen, replays that intent into a GiftScreenActivity and works its filter tabs and
 * panels. Assertions poll with Host.waitFor because list contents arrive after the tap or build
 * that asks for them.
 */
package com.app.gift.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.gift.Entity.ScreenInfo;
import com.app.gift.Host;
import com.app.gift.R;
import com.app.gift.Widget.HorizontalListView;
import com.app.gift.Widget.PullRefreshListView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.GiftServer;

/** Choosing a gift: the picker wizard, the filtered list and its four drop-down filters. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGiftTest {

    /**
     * Assigned in start before any activity is built; one test reads its recorded requests to
     * check which pages were asked for.
     */
    private GiftServer server;

    @Before
    public void start() throws Exception {
        // The server must be up before MainActivity is built so that the home screen's first load
        // reaches it.
        server = Host.serve();
        // the home page's index load saves the groups, ages, scenes and prices these screens read
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group grid having an adapter is the sign that the index load has finished; if it
        // never appears, the setup fails here rather than inside a test.
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.gv_select_group) != null
                && ((GridView) main.findViewById(R.id.gv_select_group)).getAdapter() != null));
    }

    @After
    public void stop() {
        // Runs after every test, failing ones included, as JUnit runs each @After method.
        Host.stop(server);
    }

    /**
     * getChildAt takes an index among the visible children, so the first visible position is
     * subtracted: position 7 with position 5 first on screen clicks child 2. The position is
     * passed as both position and id, and the settle lets the click's effects finish before the
     * caller asserts.
     */
    private static void pick(AdapterView<?> list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        Host.settle();
    }

    /**
     * Builds the picker through resume and waits only for the option list view to exist; callers
     * wait for its adapter themselves.
     */
    private static ChooseGiftActivity picker(Intent intent) {
        ChooseGiftActivity picker = Robolectric.buildActivity(ChooseGiftActivity.class, intent).setup().get();
        assertTrue(Host.waitFor(() -> picker.findViewById(R.id.option_list) != null));
        return picker;
    }

    /**
     * The title changes with each step of the picker, so the tests use it to tell which step is
     * showing.
     */
    private static String title(BaseActivity activity) {
        return ((TextView) Host.find(activity, R.id.navtitle_txt)).getText().toString();
    }

    @Test
    public void shortcutPickerGoesFromAgesToScenesToTheFilteredList() {
        // With from_index true and current_entiy 2, the picker opens directly on the ages of group
        // 2 and skips the group step.
        Intent intent = new Intent().putExtra("from_index", true).putExtra("current_entiy", 2);
        ChooseGiftActivity picker = picker(intent);
        ListView options = (ListView) picker.findViewById(R.id.option_list);
        // The wait includes the count of three so that an adapter which is set but still empty is
        // not read.
        assertTrue(Host.waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3));
        assertEquals("请选择妈妈的年龄", title(picker));
        // The scene step reuses the same ListView, so the same options reference is checked again
        // for three scenes, and the condition strip then holds two entries.
        pick(options, 2);
        assertEquals("请选择送礼场合", title(picker));
        assertEquals(3, options.getAdapter().getCount());
        assertEquals(2, ((HorizontalListView) picker.findViewById(R.id.condition_list)).getAdapter().getCount());
        // Picking a scene starts GiftScreenActivity with the choices as Gson JSON under the json
        // extra and finishes the picker.
        pick(options, 0);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(GiftScreenActivity.class.getName(), next.getComponent().getClassName());
        ScreenInfo info = new Gson().fromJson(next.getStringExtra("json"), ScreenInfo.class);
        // The extras carry server ids, not positions: group 2, age position 2 and scene position 0
        // become ids 2, 13 and 21.
        assertEquals("2", info.getPeopleID());
        assertEquals("13", info.getAgeID());
        assertEquals("21", info.getSceneID());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void morePickerOffersGroupTabsAndTheNavButtonsStepBack() {
        // With from_index false, the picker opens at the group step, with its groups split across
        // ViewPager tabs.
        ChooseGiftActivity picker = picker(new Intent().putExtra("from_index", false));
        assertEquals("你要送礼给谁?", title(picker));
        ViewPager tabs = (ViewPager) picker.findViewById(R.id.choose_gift_viewpager);
        // The gender grid exists only once the pager's adapter has made its first page, so the
        // test waits for both before looking the grid up.
        assertTrue(Host.waitFor(() -> tabs.getAdapter() != null && picker.findViewById(R.id.gender_grid) != null));
        GridView women = (GridView) picker.findViewById(R.id.gender_grid);
        assertTrue(Host.waitFor(() -> women.getAdapter() != null && women.getAdapter().getCount() == 3));
        // The second entry of the first tab leads to the same age title as the shortcut to group
        // 2.
        pick(women, 1);
        assertEquals("请选择妈妈的年龄", title(picker));
        ListView options = (ListView) picker.findViewById(R.id.option_list);
        pick(options, 0);
        assertEquals("请选择送礼场合", title(picker));
        // the nav back button steps back, then to the groups; close ends the screen
        Host.tap(Host.find(picker, R.id.btn_back));
        // Each back press undoes one step, so two presses go from scenes to ages and then to
        // groups.
        assertEquals("请选择妈妈的年龄", title(picker));
        Host.tap(Host.find(picker, R.id.btn_back));
        assertEquals("你要送礼给谁?", title(picker));
        Host.tap(Host.find(picker, R.id.other_imagebutton));
        assertTrue(picker.isFinishing());
    }

    /** The filtered list as the picker opens it: a home shortcut, an age, a scene. */
    private GiftScreenActivity screen(int group, int age, int scene) {
        // Here age and scene are list positions; both picks go to the same option list because the
        // scene step replaces the ages in it.
        ChooseGiftActivity picker = picker(new Intent().putExtra("from_index", true).putExtra("current_entiy", group));
        ListView options = (ListView) picker.findViewById(R.id.option_list);
        assertTrue(Host.waitFor(() -> options.getAdapter() != null));
        pick(options, age);
        pick(options, scene);
        // Robolectric records started activities without launching them, so the captured intent is
        // built into the next screen by hand.
        Intent intent = shadowOf(picker).getNextStartedActivity();
        GiftScreenActivity screen = Robolectric.buildActivity(GiftScreenActivity.class, intent).setup().get();
        Host.settle();
        return screen;
    }

    /**
     * Data rows only: for example, an adapter count of 7 with one header and one footer gives 5. A
     * missing adapter counts as 0, so polling lambdas can run before the list is filled.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void filteredListShowsTheGroupsGoodsTwoToARowAndOpensAGood() {
        // 女朋友, 18-25岁, 纪念日: eleven goods, five rows of two on the first page, then the last
        GiftScreenActivity screen = screen(1, 0, 1);
        PullRefreshListView list = (PullRefreshListView) screen.findViewById(R.id.activity_gift_screen_prl);
        // At least five rows are accepted, since only the first page's content is needed before
        // reading row 0.
        assertTrue(Host.waitFor(() -> rows(list) >= 5));
        // The first data row is the child just after the headers, shifted by the first visible
        // position in the same way as in pick.
        View row = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertEquals("口红礼盒", ((TextView) row.findViewById(R.id.gift_title_left_view)).getText().toString());
        // The left image of a row opens that row's left good in CommodityDetailActivity.
        Host.tap(row.findViewById(R.id.gift_image_left_view));
        assertEquals(CommodityDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Host.scrollForMore asks for the next page; the eleventh good alone makes the sixth row.
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 6));
    }

    @Test
    public void aFilterPickedAtTheEndOfTheListShowsItsOwnFirstPageThenPagesOn() {
        GiftScreenActivity screen = screen(1, 0, 1);
        PullRefreshListView list = (PullRefreshListView) screen.findViewById(R.id.activity_gift_screen_prl);
        assertTrue(Host.waitFor(() -> rows(list) >= 5));
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 6));
        // The list is dragged once more after the last page is in, so the filter is picked with
        // the list at its end.
        Host.dragUp(list);
        Host.settle();
        // Requests counted from here on are the ones caused by the filter pick.
        int before = server.requests.size();
        // 年龄 全部 (an age pick resets the scene): 女朋友 at any age and occasion, twelve goods
        HorizontalListView tabs = (HorizontalListView) Host.find(screen, R.id.hsv);
        // Tab 1 opens the age panel; its grid's position 0 is the entry picked next.
        pick(tabs, 1);
        pick((GridView) screen.findViewById(R.id.sort_age_year_right_container).findViewById(R.id.gridview), 0);
        // The loading overlay is the hint text's parent; waiting for it to hide as well makes the
        // five rows the new first page.
        View overlay = (View) Host.find(screen, R.id.hinttext).getParent();
        assertTrue(Host.waitFor(() -> rows(list) == 5 && !overlay.isShown()));
        assertTrue(Host.scrollForMore(list, () -> rows(list) == 6));
        Host.settle();
        // Only goods list calls are kept, and their page parameters must be exactly 1 and then 2,
        // so the filter restarts paging instead of continuing from the old list's last page.
        assertEquals(java.util.Arrays.asList("1", "2"), server.requests.subList(before, server.requests.size()).stream()
                .filter(r -> "goods".equals(r.get("m")) && "list".equals(r.get("ac")))
                .map(r -> r.get("page")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void filterTabsOpenTheirPanelsAndAPickReloadsTheList() {
        // Group 2, age position 2 and scene position 0 give three goods, which fill two rows.
        GiftScreenActivity screen = screen(2, 2, 0);
        PullRefreshListView list = (PullRefreshListView) screen.findViewById(R.id.activity_gift_screen_prl);
        // 妈妈, 36岁以上, 生日: 香水小样套装, 保温杯, 按摩颈枕
        assertTrue(Host.waitFor(() -> rows(list) == 2));
        HorizontalListView tabs = (HorizontalListView) Host.find(screen, R.id.hsv);
        // The four tabs are, by position, people, age, scene and price, which is the order the
        // later picks rely on.
        assertEquals(4, tabs.getAdapter().getCount());

        // the price tab opens its panel; a pick closes it, names the tab and reloads
        pick(tabs, 3);
        View pricePanel = screen.findViewById(R.id.sort_price_selector_right_container);
        assertTrue(pricePanel.isShown());
        GridView prices = (GridView) pricePanel.findViewById(R.id.price_grid);
        // Price position 1 leaves a single good, and the tab label takes the name of the chosen
        // range.
        pick(prices, 1);
        assertTrue(Host.waitFor(() -> rows(list) == 1 && !pricePanel.isShown()));
        assertEquals("100元以下", ((TextView) tabs.getChildAt(3).findViewById(R.id.sortLabelView)).getText().toString());

        // the people panel closes on a tap beside its lists; a group pick resets the filters below it
        pick(tabs, 0);
        View peoplePanel = screen.findViewById(R.id.sort_common_left_container);
        assertTrue(peoplePanel.isShown());
        Host.tap(peoplePanel.findViewById(R.id.category_content));
        assertTrue(Host.waitFor(() -> !peoplePanel.isShown()));
        // Picking tab 0 again must reopen the panel after the earlier close.
        pick(tabs, 0);
        assertTrue(peoplePanel.isShown());
        ListView groups = (ListView) peoplePanel.findViewById(R.id.sub_category);
        // Group position 3 gives three rows, and the price tab goes back to its default label.
        pick(groups, 3);
        assertTrue(Host.waitFor(() -> !peoplePanel.isShown() && rows(list) == 3));
        assertEquals("男朋友", ((TextView) tabs.getChildAt(0).findViewById(R.id.sortLabelView)).getText().toString());
        assertEquals("价格", ((TextView) tabs.getChildAt(3).findViewById(R.id.sortLabelView)).getText().toString());

        // the age panel, then the scene panel of that age
        pick(tabs, 1);
        GridView ages = (GridView) screen.findViewById(R.id.sort_age_year_right_container).findViewById(R.id.gridview);
        // Age position 3 is the last age; the tab shows that age, and the list reloads to one row.
        pick(ages, 3);
        assertEquals("36岁以上", ((TextView) tabs.getChildAt(1).findViewById(R.id.sortLabelView)).getText().toString());
        assertTrue(Host.waitFor(() -> rows(list) == 1));
        // The scene panel opened by tab 2 belongs to the age just picked.
        pick(tabs, 2);
        View scenePanel = screen.findViewById(R.id.sort_venue_right_contaner);
        assertTrue(scenePanel.isShown());
        // the mask closes an open panel
        Host.tap(screen.findViewById(R.id.mask_view));
        assertTrue(Host.waitFor(() -> !scenePanel.isShown()));
    }

    @Test
    public void aGroupFromTheMensTabGivesTheScenesOfThatGroup() {
        GiftScreenActivity screen = screen(2, 2, 0);
        HorizontalListView tabs = (HorizontalListView) Host.find(screen, R.id.hsv);
        // The people panel's sub_tab list appears only after the screen loads, so it is waited for
        // before the panel is opened.
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.sort_common_left_container).findViewById(R.id.sub_tab) != null));
        pick(tabs, 0);
        View peoplePanel = screen.findViewById(R.id.sort_common_left_container);
        // sub_tab position 2 changes which groups sub_category lists, and that list's position 2
        // is the group whose name the tab then shows.
        pick((ListView) peoplePanel.findViewById(R.id.sub_tab), 2);
        pick((ListView) peoplePanel.findViewById(R.id.sub_category), 2);
        assertEquals("兄弟", ((TextView) tabs.getChildAt(0).findViewById(R.id.sortLabelView)).getText().toString());
        pick(tabs, 2);
        GridView scenes = (GridView) screen.findViewById(R.id.sort_venue_right_contaner).findViewById(R.id.price_grid);
        // a man's group has the extra occasion 升职
        assertEquals(5, scenes.getAdapter().getCount());
    }

    @Test
    public void aCombinationWithNoGoodsShowsTheEmptyState() {
        // Group 4, the first age and the second scene return no goods, so the test waits for the
        // empty-state filters layout to become visible.
        GiftScreenActivity screen = screen(4, 0, 1);
        assertTrue(Host.waitFor(() -> screen.findViewById(R.id.activity_gift_screen_rl_filters).isShown()));
    }
}
