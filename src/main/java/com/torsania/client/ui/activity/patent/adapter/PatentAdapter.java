/*
 * Drives a patent request form shown as RecyclerView rows of three kinds, chosen by each item's
 * state: name and type, a purpose grid with a custom text box, and plan text with the submit
 * button. The adapter keeps the last holder of each kind in fields, and changetvback,
 * changeBtnBack and closeKEYBr reach across rows through them, so all three must exist before
 * those run. Every edit, type tap and purpose toggle calls changeBtnBack, which marks create_tuy
 * enabled with tag 2 or disabled with tag 1. A tap on the enabled button sends the values and the
 * CRM token to the PatentCallBack.
 */
package com.torsania.client.ui.activity.patent.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.MyGridView;
import com.torsania.client.ui.activity.patent.model.PatentAimBean;
import com.torsania.client.ui.activity.patent.model.PatentCallBack;
import com.torsania.client.ui.activity.patent.model.PatentExpBean;
import com.torsania.client.ui.customui.PatentEmojiEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatentAdapter extends RecyclerView.Adapter<BaseViewHolder<PatentExpBean>> {

	private OnItemClickListener mOnItemClickListener;
	private OnItemLongClickListener mOnItemLongClickListener;


	/**
	 * Stays 0 until a type is tapped, and 0 keeps the button disabled; OneHolder sets 1, 2 or 4,
	 * and the value is sent as a string.
	 */
	private int nowselettype = 0;//类型

	/**
	 * In each bean, select 1 means unselected and 2 means selected. The last entry is the custom
	 * purpose, and code elsewhere looks it up by that last position, so new options must go before
	 * it.
	 */
	public List<PatentAimBean> patentAimBeanList =  new ArrayList<>();//专利目的

	/**
	 * Stays empty until the token request answers with code 0; a submit before then sends the
	 * empty string.
	 */
	private String crmtoken = "";//crm token
	private PatentCallBack patentCallBack;


	private ArrayList<PatentExpBean> list;

	private Context context;

	/*
	* 构造函数 参数分别 集合 上下文 回调
	* 初始化专利目的选项并获取crm token
	* */
	public PatentAdapter(ArrayList<PatentExpBean> list, Context context, PatentCallBack mpatentCallBack) {
		this.patentCallBack = mpatentCallBack;
		// All six start at select 1, so no purpose is selected and the button starts disabled; the
		// custom option has id 10.
		patentAimBeanList.add(new PatentAimBean("保护技术",1,1));
		patentAimBeanList.add(new PatentAimBean("保护产品",1,2));
		patentAimBeanList.add(new PatentAimBean("构建专利壁垒",1,3));
		patentAimBeanList.add(new PatentAimBean("获得竞争优势",1,4));
		patentAimBeanList.add(new PatentAimBean("自身防御之用",1,5));
		patentAimBeanList.add(new PatentAimBean("其他(自定义目的）",1,10));
		this.list = list;
		HttpCRMProxy httpCRMProxy = HttpCRMProxy.getInstance(context);
		// The request is asynchronous and its errors are ignored, so crmtoken is only filled in
		// once a code 0 reply arrives.
		httpCRMProxy.gettoken(new Observer<RequestData>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(RequestData requestData) {
				if (requestData.getCode() == 0) {
					crmtoken = requestData.getToken();//token
				}
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	/*
	* 获取条目总记录
	* */
	@Override
	public int getItemCount() {
		return list.size();
	}

	/*
	* 创建ViewHolder
	* */
	@Override
	public BaseViewHolder<PatentExpBean> onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == 1) {
			//此处可以根据不同的的Item视图类型,使用不同的布局来生成ViewHolder
			View view = LayoutInflater.from(parent.getContext()).
					inflate(R.layout.item_patent_one, parent, false);
			// Kept for FontAdapter inflation, colours and toasts, which run with no parent at
			// hand.
			context = parent.getContext();
			// Overwritten on each creation, so the field always points at the newest holder of
			// that kind.
			oneHolder = new OneHolder(view);
			return oneHolder;
		} else if (viewType == 2) {
			View view = LayoutInflater.from(parent.getContext()).
					inflate(R.layout.item_patent_two, parent, false);
			context = parent.getContext();
			twoHolder = new TwoHolder(view);
			return twoHolder;
		} else {
			View view = LayoutInflater.from(parent.getContext()).
					inflate(R.layout.item_patent_three, parent, false);
			context = parent.getContext();
			threeHolder = new ThreeHolder(view);
			return threeHolder;
		}

	}

	public OneHolder oneHolder;

	public TwoHolder twoHolder;

	public ThreeHolder threeHolder;

	//根据position 给出不同的type
	@Override
	public int getItemViewType(int position) {
		// state 1 gives the name row, 2 the purpose row, and any other value the plan row;
		// onCreateViewHolder uses the same numbers to pick the layout.
		final PatentExpBean item = list.get(position);
		if (item.state == 1) {
			return 1;
		} else if (item.state == 2) {
			return 2;
		} else {
			return 3;
		}

	}

	/*
	* 绑定数据
	* */
	@Override
	public void onBindViewHolder(final BaseViewHolder<PatentExpBean> holder, final int position) {
		if (mOnItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}
		// Each holder re-attaches its own listeners in showView.
		holder.showView(holder.getAdapterPosition(), list.get(position));

	}


	/**
	 * Feeds the purpose grid straight from patentAimBeanList, so a toggle here is exactly what
	 * changeBtnBack and the submit read.
	 */
	class FontAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return patentAimBeanList.size();
		}

		@Override
		public Object getItem(int position) {
			return patentAimBeanList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Holder holder = null;
			// A recycled cell already carries its Holder in the tag, so the bind runs only for a
			// fresh inflation.
			if (convertView == null) {
				holder = new Holder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_create_brand, null);
				ButterKnife.bind(holder, convertView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.ziti_tv.setText(patentAimBeanList.get(position).getName());
			// Unselected cells use the title colour with select_ed hidden; selected ones use the
			// main colour with the check shown.
			if (patentAimBeanList.get(position).getSelect() == 1) {
				holder.ziti_tv.setTextColor(context.getResources().getColor(R.color.app_title_main));
				holder.item_back.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);
				holder.select_ed.setVisibility(View.GONE);
			} else {
				holder.ziti_tv.setTextColor(context.getResources().getColor(R.color.app_main_color));
				holder.item_back.setBackgroundResource(R.drawable.create_brand_item_xuanz_bg);
				holder.select_ed.setVisibility(View.VISIBLE);
			}

			//切换目的的选中状态
			holder.ziti_tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Flips between 1 and 2 on each tap, so a second tap deselects.
					if (patentAimBeanList.get(position).getSelect() == 1) {
						patentAimBeanList.get(position).setSelect(2);
					} else {
						patentAimBeanList.get(position).setSelect(1);
					}

					for (int i = 0; i < patentAimBeanList.size(); i++) {
						if (patentAimBeanList.get(i).getSelect() == 2) {
							break;
						}
					}
					// Re-evaluates the button and the custom text row before the grid redraws.
					changeBtnBack();

					// Redraws every cell so the new colours of the tapped cell show.
					notifyDataSetChanged();
				}
			});

			return convertView;
		}

		class Holder {
			@Bind(R.id.ziti_tv)
			TextView ziti_tv;

			@Bind(R.id.item_back)
			RelativeLayout item_back;

			@Bind(R.id.select_ed)
			ImageView select_ed;
		}

	}

	/*
	* 绑定view的监听
	* */
	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener mOnItemLongClickListener) {
		this.mOnItemLongClickListener = mOnItemLongClickListener;
	}

	/*
	* item点击
	* */
	public interface OnItemClickListener {
		void onItemClick(View view, int postion);

	}

	/*
	* 长按事件
	* */
	public interface OnItemLongClickListener {
		void onItemLongClick(View view, int position);
	}


	/**
	 * 状态一
	 */
	public class OneHolder extends BaseViewHolder<PatentExpBean> {

		@Bind(R.id.faming_tv)
		TextView faming_tv;

		@Bind(R.id.shiyong_tv)
		TextView shiyong_tv;

		@Bind(R.id.alltype_tv)
		TextView alltype_tv;

		@Bind(R.id.anjian_name)
		PatentEmojiEditText anjian_name;

		/**
		 * Kept so that rebinding can remove the old watcher first; otherwise each bind would add
		 * another one.
		 */
		private TextWatcher nameWatcher;

		public OneHolder(View view) {
			super(view);
		}

		@Override
		public void showView(int position, PatentExpBean item) {

			anjian_name.removeTextChangedListener(nameWatcher);
			anjian_name.addTextChangedListener(nameWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					changeBtnBack();
					// Input over 50 trimmed characters shows a toast and sets the text back to
					// inputAfterText. That setText fires this watcher again, so changeBtnBack runs
					// once more.
					if (anjian_name.getText().toString().trim().length() > 50) {
						BaseUtility.Toast(context, "最多输入50个字符");
						anjian_name.setText(anjian_name.inputAfterText);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

		}

		@OnClick(value = {R.id.faming_tv, R.id.shiyong_tv, R.id.alltype_tv})
		public void onclick(View view) {
			// Each choice stores its own type code and restyles the three choices so only the
			// tapped one looks selected.
			switch (view.getId()) {
				case R.id.faming_tv:
					nowselettype = 1;
					changetvback(faming_tv);
					break;
				case R.id.shiyong_tv:
					nowselettype = 2;
					changetvback(shiyong_tv);
					break;
				case R.id.alltype_tv:
					nowselettype = 4;
					changetvback(alltype_tv);
					break;
			}
		}


	}


	/*
	* 类型返回
	* */
	private void changetvback(TextView textView) {
		//恢复所有默认颜色
		oneHolder.faming_tv.setTextColor(context.getResources().getColor(R.color.app_title_main));
		// Reaches the choices through the oneHolder field rather than this, so it styles whichever
		// name row was created last.
		oneHolder.faming_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);
		oneHolder.shiyong_tv.setTextColor(context.getResources().getColor(R.color.app_title_main));
		oneHolder.shiyong_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);
		oneHolder.alltype_tv.setTextColor(context.getResources().getColor(R.color.app_title_main));
		oneHolder.alltype_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);

		// Highlights only the tapped view after all three were reset, so exactly one looks chosen.
		textView.setTextColor(context.getResources().getColor(R.color.app_main_color));
		textView.setBackgroundResource(R.mipmap.cf_create_brand_xuanzhong);

		// Choosing a type can complete the form, so the button state is checked again.
		changeBtnBack();

	}

	/*
	* 按钮可选择与否的判断
	* */

	private void changeBtnBack() {
		// Starts enabled and is cleared by any failed check. For example, name "abc", plan "x",
		// type 1 and purpose 2 selected pass every check and give tag 2.
		boolean showtrure = true;

		// Blank or whitespace-only name and plan text both fail, since the text is trimmed first.
		if (BaseUtility.isNull(oneHolder.anjian_name.getText().toString().trim())) {
			showtrure = false;
		}
		if (BaseUtility.isNull(threeHolder.fangan_edit.getText().toString().trim())) {
			showtrure = false;
		}
		if (nowselettype == 0) {
			showtrure = false;
		}
		boolean selected = false;
		for (int i = 0; i < patentAimBeanList.size(); i++) {
			if (patentAimBeanList.get(i).getSelect() == 2) {
				selected = true;
				break;
			}
		}
		// The custom text row follows only the last purpose entry; its text is not needed for the
		// button to enable.
		if (patentAimBeanList.get(patentAimBeanList.size() - 1).getSelect() == 2) {
			twoHolder.qita_lin.setVisibility(View.VISIBLE);
		} else {
			twoHolder.qita_lin.setVisibility(View.GONE);
			// Deselecting the custom purpose empties its text, so stale custom text is not
			// submitted. The qita watcher only checks length, so this does not call back into
			// changeBtnBack.
			twoHolder.qita_edit.setText("");
		}

		if (!selected) {
			showtrure = false;
		}


		if (showtrure) {

			// The tag is what onclick checks, so it must change together with the look set just
			// below.
			threeHolder.create_tuy.setTag(2);

			changeBtnColor(context.getResources().getColor(R.color.white), R.drawable.create_brand_xuanzhong_background);
		} else {
			threeHolder.create_tuy.setTag(1);
			changeBtnColor(context.getResources().getColor(R.color.app_txt_explain), R.drawable.create_brand_wiexuan_background);
		}

	}

	/**
	 * Restyles only; the tag is set by the caller.
	 */
	private void changeBtnColor(int szcolor, int rsid) {
		threeHolder.create_tuy.setBackgroundResource(rsid);
		threeHolder.create_tuy.setTextColor(szcolor);
	}


	/*
	* 状态二 专利目的
	* */
	public class TwoHolder extends BaseViewHolder<PatentExpBean> {

		@Bind(R.id.zitigridview)
		MyGridView zitigridview;

		@Bind(R.id.qita_edit)
		PatentEmojiEditText qita_edit;

		@Bind(R.id.qita_lin)
		LinearLayout qita_lin;

		private TextWatcher qitaWatcher;

		public TwoHolder(View view) {
			super(view);

		}

		@Override
		public void showView(int position, PatentExpBean item) {
			// A new FontAdapter on each bind shows the current selections from the shared list.
			zitigridview.setAdapter(new FontAdapter());

			// The row is shown on bind only if the custom purpose is selected.
			qita_lin.setVisibility(patentAimBeanList.get(patentAimBeanList.size() - 1).getSelect() == 2 ? View.VISIBLE : View.GONE);

			// Same remove-then-add pattern as the name field, so rebinding keeps one watcher.
			qita_edit.removeTextChangedListener(qitaWatcher);
			qita_edit.addTextChangedListener(qitaWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Custom text is capped at 50 trimmed characters by resetting to
					// inputAfterText after a toast.
					if (qita_edit.getText().toString().trim().length() > 50) {
						BaseUtility.Toast(context, "最多输入50个字符");
						qita_edit.setText(qita_edit.inputAfterText);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			qita_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Focus in this box asks the callback for position 2.
					if (hasFocus)
						patentCallBack.toitem(2);
				}
			});
		}
	}


	/**
	 * 状态三
	 */
	public class ThreeHolder extends BaseViewHolder<PatentExpBean> {

		@Bind(R.id.fangan_edit)
		PatentEmojiEditText fangan_edit;

		@Bind(R.id.create_tuy)
		TextView create_tuy;

		private TextWatcher fanganWatcher;

		public ThreeHolder(View view) {
			super(view);

		}

		@Override
		public void showView(int position, PatentExpBean item) {

			// Section three starts disabled, then follows the form state. Tag and colour are set together to match.
			create_tuy.setTag(1);

			fangan_edit.removeTextChangedListener(fanganWatcher);
			fangan_edit.addTextChangedListener(fanganWatcher = new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

					changeBtnBack();
					// Plan text allows up to 200 trimmed characters, and the button is
					// re-evaluated before the length check.
					if (fangan_edit.getText().toString().trim().length() > 200) {
						BaseUtility.Toast(context, "最多输入200个字符");
						fangan_edit.setText(fangan_edit.inputAfterText);
					}
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			// Same focus request as the custom text box, so focus in either asks for position 2.
			fangan_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus)
						patentCallBack.toitem(2);
				}
			});

			// threeHolder is already this holder when showView runs, so only the other two need
			// checking before changeBtnBack can safely read them. If either is missing, only the
			// disabled look is applied.
			if (oneHolder != null && twoHolder != null) {
				changeBtnBack();
			} else {
				changeBtnColor(context.getResources().getColor(R.color.app_txt_explain),
						R.drawable.create_brand_wiexuan_background);
			}
		}


		@OnClick(value = {R.id.create_tuy})
		public void onclick(View view) {
			switch (view.getId()) {
				case R.id.create_tuy:
					// setTag(2) stores an Integer, so its string form "2" marks the enabled state;
					// tag 1 makes the tap do nothing.
					if (create_tuy.getTag().toString().equals("2")) {
						DataStatisticsUtils.getInstance(context).clickActivity("2015002");
						String mMubiao = "";
						// Joins the ids of selected purposes in list order with commas. With the
						// first, third and custom entries selected, the result is 1,3,10.
						for (int i = 0; i < patentAimBeanList.size(); i++) {
							if (patentAimBeanList.get(i).getSelect() == 2) {
								if (BaseUtility.isNull(mMubiao)) {
									mMubiao += patentAimBeanList.get(i).getId();
								} else {
									mMubiao += "," + patentAimBeanList.get(i).getId();
								}
							}
						}
						// Every value is trimmed before it is sent. Custom text is sent even when
						// empty, since deselecting the custom purpose cleared it.
						patentCallBack.wxyreportgetResultBack(crmtoken, mMubiao, nowselettype + "", oneHolder.anjian_name.getText().toString().trim(), threeHolder.fangan_edit.getText().toString().trim(), twoHolder.qita_edit.getText().toString().trim());


					}
					break;
			}
		}


	}


	public void closeKeybord(EditText mEditText, Context mContext) {
		// Hides the soft keyboard tied to the given field's window token.
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

	public void closeKEYBr() {
		// Needs all three holders created, because it reaches each field through the adapter's
		// holder fields.
		closeKeybord(oneHolder.anjian_name, context);
		closeKeybord(threeHolder.fangan_edit, context);
		closeKeybord(twoHolder.qita_edit, context);
	}
}
