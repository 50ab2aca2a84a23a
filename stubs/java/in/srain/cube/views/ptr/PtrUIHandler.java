// Stand-in for ultra pull-to-refresh, load-more fork (not served by any registry): told of the refresh states of a PtrFrameLayout.
package in.srain.cube.views.ptr;

public interface PtrUIHandler {
    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
