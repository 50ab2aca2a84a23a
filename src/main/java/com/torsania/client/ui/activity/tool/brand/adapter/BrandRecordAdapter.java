/*
 * Binds the user's brand design records into recycler rows and passes delete taps out. Each
 * RecordHolder shows the first pattern image or a placeholder, the content and the record date.
 * The delete button sends the record id to the observer given through setObserver; the adapter
 * itself removes nothing from its list.
 */
package com.torsania.client.ui.activity.tool.brand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.bean.tool.BrandResult;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.TimeUtils;

import io.reactivex.Observer;

import java.util.ArrayList;

/**
 * The user's brand design records: first design image, text and date. The delete button hands
 * the record id to the observer, which confirms and deletes.
 */
public class BrandRecordAdapter extends BaseRecyclerAdapter<BrandResult> {
    /**
     * Receives record ids through onNext only; while it is null, delete taps are ignored.
     */
    private Observer<String> observer;

    public BrandRecordAdapter(ArrayList<BrandResult> list) {
        super(list);
    }

    public void setObserver(Observer<String> observer) {
        this.observer = observer;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_record, parent, false));
    }

    public class RecordHolder extends BaseViewHolder<BrandResult> {
        ImageView image;
        TextView content;
        TextView time;
        View delete;

        public RecordHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.item_brand_record_img);
            content = (TextView) view.findViewById(R.id.item_brand_record_content);
            time = (TextView) view.findViewById(R.id.item_brand_record_time);
            delete = view.findViewById(R.id.item_brand_record_delete);
        }

        @Override
        public void showView(int position, final BrandResult item) {
            // A null or empty pattern list falls back to the placeholder image, the same one used
            // while a remote image loads.
            if (item.getPatternList() != null && item.getPatternList().size() > 0) {
                ImageUtils.showImage(itemView.getContext(), image, item.getPatternList().get(0).getImg(), R.mipmap.cf_moren_image);
            } else {
                image.setImageResource(R.mipmap.cf_moren_image);
            }
            // The date below multiplies the seconds by 1000L, which keeps the product in long; for
            // example, 1600000000 becomes 1600000000000 ms.
            content.setText(item.getContent());
            // recorddate is in seconds
            time.setText(TimeUtils.getTimeStringByTimetamp(item.getRecorddate() * 1000L, "yyyy-MM-dd HH:mm"));
            // The listener is set again on every bind because holders are reused; the final item
            // ties each tap to the record currently shown.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (observer != null) {
                        observer.onNext(item.getId());
                    }
                }
            });
        }
    }
}
