/*
 * Shows a list of PatentPerson records as RecyclerView rows with name, address, countries and
 * type, plus a link that opens WXYSearchActivity to search by that person. onCreateViewHolder
 * inflates the row layout, stores the parent's context and returns an OrderHolder.
 * OrderHolder.showView then fills one row and wires the link to start the activity through that
 * stored context.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.PatentPerson;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchActivity;

import java.util.List;

import net.torsania.crm.view.InfoLayout;

public class PatentPersonAdapter extends BaseRecyclerAdapter<PatentPerson> {
    /**
     * Taken from the parent in onCreateViewHolder before the holder is built, so that holder's
     * click handler sees a non-null context.
     */
    private Context context;

    public PatentPersonAdapter(List<PatentPerson> modelList) {
        super(modelList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_applicants_person_item, parent, false);
        context = parent.getContext();
        return new OrderHolder(view);
    }

    public class OrderHolder extends BaseViewHolder<PatentPerson> {
        @Bind(R.id.view_applicants_person_item_applicant)
        InfoLayout applicant;
        @Bind(R.id.view_applicants_person_item_applicant_address)
        InfoLayout applicantAddress;
        @Bind(R.id.view_applicants_person_item_applicant_country)
        InfoLayout applicantCountry;
        @Bind(R.id.view_applicants_person_item_applicant_type)
        InfoLayout applicantType;
        @Bind(R.id.view_applicants_person_item_applicant_search)
        TextView applicantSearch;

        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int pos, final PatentPerson item) {
            applicant.setText(item.getName().getOriginal());
            applicantAddress.setText(item.getAddress().getOriginal());

            // Countries are joined with a semicolon and a line break only between entries. For
            // example, CN and US give CN, a semicolon, a newline, then US. A single country gets
            // no separator, and an empty list leaves the field blank.
            String countryStrs = "";
            for (int i = 0; i < item.getCountries().size(); i++) {
                countryStrs += item.getCountries().get(i);
                if (i != item.getCountries().size()-1) {
                    countryStrs += ";\n";
                }
            }
            applicantCountry.setText(countryStrs);
            applicantType.setText(item.getType());

            // The listener is replaced each time a recycled row is bound. Because it captures the
            // final item, a click always searches with the id of the person currently shown.
            applicantSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WXYSearchActivity.class);
                    intent.putExtra("searchType", "apid");
                    intent.putExtra("searchTxt", item.getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
