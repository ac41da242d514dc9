// Stand-in for appcompat-v7's ActionBar, which no registry here serves: it hands hide() on to the
// framework's own android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}
