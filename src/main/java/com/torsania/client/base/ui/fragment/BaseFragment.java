/*
 * Base for fragments that builds the view from a layout ID or a supplied view, binds ButterKnife
 * fields, and then runs the init hooks in a fixed order. Clicks are routed to onClick(View, int)
 * with the view's ID. Helper methods show or hide a LemonBubble progress or error bubble, and
 * bindEvent uses RxFragment's lifecycle binding.
 */
package com.torsania.client.base.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torsania.client.base.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.ui.ConstantsCommon;
import com.torsania.client.base.ui.activity.AppManager;
import com.torsania.client.base.utils.BaseUtility;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import net.lemonsoft.lemonbubble.LemonBubble;

public abstract class BaseFragment extends RxFragment implements FragmentInterface, View.OnClickListener,ConstantsCommon{


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // befordCreateView runs before super.onCreate. The method is final, so subclasses can
        // change creation only through that hook.
        befordCreateView(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // A nonzero layout ID wins and is inflated with no parent. Only when the ID is 0 does
        // getLayoutView supply the view, and it returns null unless a subclass overrides it.
        if (getLayoutID() != 0) {
            view = inflater.inflate(getLayoutID(), null);
        } else {
            view = getLayoutView();
        }
        // Binding happens before init, so ButterKnife fields are already set when initView and the
        // later hooks run.
        ButterKnife.bind(this,view);
        init(view, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void onFragmentResume() {

    }/** 绑定生命周期 */

    public void bindEvent(int last){
      try{
          // Counts back from the end of HttpProxy's observable list: last 0 picks the newest entry
          // and last 1 the one before it. An index outside the list throws, and the catch drops
          // the exception.
          HttpProxy.getInstance(getActivity()).getObservableList().get(HttpProxy.getInstance(getActivity()).getObservableList().size()-1-last).compose(bindUntilEvent(FragmentEvent.DESTROY));
      }catch(Exception e){

      }

    }

    /**
     * Views come first and listeners last, so each hook can rely on what the earlier ones set up.
     */
    private void init(@NonNull View view, @NonNull Bundle savedInstanceState){
        initView(view,savedInstanceState);
        initObject(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment destroyed with its finishing host also removes that activity from AppManager;
        // one replaced while its host stays open leaves it listed.
        if (getActivity().isFinishing()) {
            AppManager.getInstance().removeActivity(getActivity());
        }
    }

    @Override
    public final void onClick(View v) {
        // Final, so every click reaches the two-argument overload with the clicked view's ID
        // already read.
        onClick(v, v.getId());
    }

    public void onClick(View v, int clickID) {}

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void befordCreateView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }
    public void loading(String s){
       try{
           // Sizes come from BaseUtility.getWidth. With a width of 1080, the bubble is 270 by 270
           // and setBubbleSize gets 135 and 135. Any exception thrown while building or showing
           // the bubble is swallowed.
           LemonBubble.getRoundProgressBubbleInfo()
                   .setTitle(s)
                   .setBubbleWidth(BaseUtility.getWidth(getActivity())/4)
                   .setBubbleHeight(BaseUtility.getWidth(getActivity())/4)
                   .setBubbleSize(BaseUtility.getWidth(getActivity())/8,BaseUtility.getWidth(getActivity())/8)
                   .setIconColor(getResources().getColor(R.color.app_main_color))
                   .setTitleFontSize(14)
                   .show(BaseFragment.this);
       } catch (Exception e)
       {

       }

    }

    public void noNet(){
        try{
            LemonBubble.showError(BaseFragment.this,"网络不可用",3000);
        }catch (Exception e)
        {

        }
    }


    public void hide(){
       try{
           LemonBubble.hide();
       }catch (Exception e){
           e.printStackTrace();
       }
    }


}
