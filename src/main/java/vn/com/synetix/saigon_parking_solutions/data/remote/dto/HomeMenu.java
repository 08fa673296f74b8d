/*
 * Holds one menu entry's title and two int ids, all set by the constructor and final, so an entry
 * never changes once built.
 */
package vn.com.synetix.saigon_parking_solutions.data.remote.dto;

/**
 * An item of the home screen's drawer menu.
 */
public class HomeMenu {
    private final String title;
    private final int drawer_id;
    private final int color_id;

    public HomeMenu(String title, int drawer_id, int color_id) {
        this.title = title;
        this.drawer_id = drawer_id;
        this.color_id = color_id;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawer_id() {
        return drawer_id;
    }

    public int getColor_id() {
        return color_id;
    }
}
