/*
 * Holds one quality option: a display name and whether it is the current choice; setSelect returns
 * the object so calls can be chained.
 */
package custom.widgets.videoControl;

/**
 * 视频清晰度
 */
public class Definition {

    private String name;
    private boolean select = false;

    public Definition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public Definition setSelect(boolean select) {
        this.select = select;
        return this;
    }
}
