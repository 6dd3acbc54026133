/*
 * Renders a list that mixes two row kinds: problem groups and time labels. Each group row is
 * filled with one inflated entry per problem. Tapping an entry opens WebActivity on a URL built
 * from that problem's id, using the adapter's activity as the context.
 */
package com.veldedor.ailinli.problem.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.WebActivity;
import com.veldedor.ailinli.global.utils.ActivityUtils;
import com.veldedor.ailinli.problem.view.ProblemActivity;

import java.util.List;

public class ProblemAdapter extends BaseMultiItemQuickAdapter<ProblemActivity.BeanParent, BaseViewHolder> {
    /**
     * Created once from the activity in the constructor and reused for every problem entry
     * inflated in convert.
     */
    LayoutInflater inflater = null;
    Activity activity;

    public ProblemAdapter(Activity activity, @Nullable List<ProblemActivity.BeanParent> data) {
        super(data);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // Registers the layout for each item type; convert below branches on the same two
        // constants returned by getType.
        addItemType(ProblemActivity.BeanParent.ProblemBean, R.layout.activity_problem_item);
        addItemType(ProblemActivity.BeanParent.Time, R.layout.activity_problem_time);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemActivity.BeanParent item) {
        // Items of this type are cast to ProblemActivity.Bean, so any item reporting ProblemBean
        // must be that class or the cast throws.
        if (item.getType() == ProblemActivity.BeanParent.ProblemBean) {
            ProblemActivity.Bean bean = (ProblemActivity.Bean) item;

            LinearLayout linearLayout = (helper.getView(R.id.list));
            // Holders are recycled, so entries left from the item previously bound to this holder
            // are cleared first; without this, entries would pile up on each rebind.
            linearLayout.removeAllViews();

            for (int i = 0; i < bean.getProblems().size(); i++) {
                View v = inflater.inflate(R.layout.activity_problem_item_item, null);
                TextView textView = v.findViewById(R.id.intopro);
                textView.setText(bean.getProblems().get(i).getName());
                linearLayout.addView(v);
                // The tag holds the entry's index in the problem list, e.g. the third entry gets
                // 2, and the click handler reads it back to pick the problem whose id goes into
                // the URL.
                v.setTag(i);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(activity, WebActivity.class);
                        intent.putExtra("showType", "url");
                        ActivityUtils.prepare(activity);

                        // The URL ends with the clicked problem's id, looked up through the view's
                        // tag when the click happens.
                        intent.putExtra("url", "https://app.example//pms/api/v1/commonProblems/commonProblem/" + bean.getProblems().get((Integer) v.getTag()).getId() );
                        intent.putExtra("inputType", 1);
                        activity.startActivity(intent);
                    }
                });
            }
        } else if (item.getType() == ProblemActivity.BeanParent.Time) {
            // Time items must be ProblemActivity.Time; their text goes into the view with id time.
            helper.setText(R.id.time, ((ProblemActivity.Time) item).getTime());
        }
    }

}
