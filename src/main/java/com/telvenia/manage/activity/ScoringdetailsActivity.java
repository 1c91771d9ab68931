/*
 * Fetches a list of rank entries and shows them in a RecyclerView, one row per entry with project
 * name, score, category, time and five score images. setupView starts the request through
 * RequestUtils.postUserRankList and then builds the list view and its adapter. When the response
 * arrives, a non-empty list goes to the adapter and the datall panel is shown; an empty list shows
 * the nodatall panel instead. A failure prints the stack trace and shows the error message in a
 * toast.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.adapter.BaseRecyclerAdapter;
import com.telvenia.manage.adapter.RecyclerViewHolder;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.UserRankMsgListBean;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;

import java.util.List;

public class ScoringdetailsActivity extends BaseNewActivity {

    /**
     * Holds the view with ID tv_titlebar_left; closing the screen is handled by the R.id.back
     * click binding on onViewclick.
     */
    @BindView(R.id.tv_titlebar_left)
    LinearLayout back;

    /**
     * initRecyclerView gives this list a horizontal layout manager.
     */
    @BindView(R.id.recyclerView)
    //list列表
            RecyclerView myRecyclerView;

    /**
     * Set only in onSuccess, to the non-empty list from the response, and then handed to the
     * adapter.
     */
    private List<UserRankMsgListBean.DataDTO.DataDTO2> rankList;

    /**
     * Created in initRecyclerView with no items; onSuccess is the only place that gives it data.
     */
    private BaseRecyclerAdapter<UserRankMsgListBean.DataDTO.DataDTO2> mAdapters;

    /**
     * datall and nodatall are switched together in onSuccess, so exactly one is visible after a
     * response; a failure leaves both as they were.
     */
    @BindView(R.id.datall)
    LinearLayout datall;

    @BindView(R.id.nodata)
    LinearLayout nodatall;

    /**
     * The binding class sends clicks on R.id.back here; any other ID falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.back})
    public void onViewclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    /**
     * The onSuccess callback in initRankList uses mAdapters, and mAdapters is only assigned in
     * initRecyclerView. This order works only if the response arrives after this method returns.
     */
    @Override
    protected void setupView() {
        initRankList();
        initRecyclerView();
    }

    /**
     * Builds the layout manager and the adapter, which inflates item_scoringdetail for each row
     * and fills it in bindData.
     */
    private void initRecyclerView() {
        final LinearLayoutManager managers = new LinearLayoutManager(this);
        managers.setOrientation(RecyclerView.HORIZONTAL);


        mAdapters = new BaseRecyclerAdapter<UserRankMsgListBean.DataDTO.DataDTO2>(this, R.layout.item_scoringdetail, null) {

            @Override
            public void bindData(RecyclerViewHolder holder, UserRankMsgListBean.DataDTO.DataDTO2 bean, int position) {

                ImageView img1 = holder.getImageView(R.id.img1);
                ImageView img2 = holder.getImageView(R.id.img2);
                ImageView img3 = holder.getImageView(R.id.img3);
                ImageView img4 = holder.getImageView(R.id.img4);
                ImageView img5 = holder.getImageView(R.id.img5);

                // The empty-string prefix turns non-String values such as the numeric rank into
                // text; a null field shows as the word null.
                holder.setTextViewText(R.id.item_porojectname, "" + bean.getProject_name());
                holder.setTextViewText(R.id.pingfen, "" + bean.getRank());
                holder.setTextViewText(R.id.tx_type, "" + bean.getCategory_name());
                holder.setTextViewText(R.id.time, "" + bean.getCreated_at());

                // fill as many stars as the rank, the rest empty
                switch (bean.getRank()) {
                    // Each case sets all five images, because a recycled holder still shows the
                    // drawables from the row it last displayed.
                    case 1:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        break;
                    case 2:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        break;
                    // Example: rank 3 sets img1 to img3 to xingxing and img4 and img5 to
                    // xingxingnull.
                    case 3:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        break;
                    case 4:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        break;
                    case 5:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxing));
                        break;
                    // Any rank outside 1 to 5, such as 0 or 6, leaves all five images as
                    // xingxingnull.
                    default:
                        img1.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img2.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img3.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img4.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        img5.setImageDrawable(getResources().getDrawable(R.mipmap.xingxingnull));
                        break;
                }

            }
        };

        // The listener body is empty, so tapping a row does nothing.
        mAdapters.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        myRecyclerView.setLayoutManager(managers);
        myRecyclerView.setAdapter(mAdapters);
    }

    /**
     * The callbacks run later and use datall, nodatall and mAdapters, so all of them must exist by
     * the time the response comes back.
     */
    private void initRankList() {
        RequestUtils.postUserRankList(this, new MyObserver<UserRankMsgListBean>() {
            @Override
            public void onSuccess(UserRankMsgListBean userRankMsgListBean) {
                // The inner getData() is the row list inside the response wrapper; size 0 takes
                // the else branch.
                if (userRankMsgListBean.getData().getData().size() > 0) {
                    datall.setVisibility(View.VISIBLE);
                    nodatall.setVisibility(View.GONE);
                    rankList = userRankMsgListBean.getData().getData();
                    // The list is passed to the adapter, and notifyDataSetChanged then makes the
                    // RecyclerView rebind every row.
                    mAdapters.add(rankList);
                    mAdapters.notifyDataSetChanged();
                } else {
                    datall.setVisibility(View.GONE);
                    nodatall.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                e.printStackTrace();
                // The toast shows the message the observer supplies; the panels keep their
                // previous visibility.
                Toast.makeText(ScoringdetailsActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    protected int getLayoutID() {
        // The views named in the binding class must all exist in this layout.
        return R.layout.activity_scoringdetails;
    }
}
