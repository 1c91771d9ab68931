/*
 * Shows a worker's rating screen: setupView posts a rank request through RequestUtils, and
 * onSuccess fills the views from the returned UserRankMsgBean. A nonzero code shows the server
 * message as a toast instead. The overall worker_rank sets a target that a background thread
 * animates on the circular ring in steps of one every 90 ms. Six category averages fill text
 * labels and six horizontal bars whose drawables setColor builds. Clicks close the screen or open
 * the scoring-details or rules screens.
 */
package com.telvenia.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.bean.UserRankMsgBean;
import com.telvenia.manage.retrofit.RequestUtils;
import com.telvenia.manage.retrofit.utils.MyObserver;
import com.telvenia.manage.tool.SpUtils;
import com.telvenia.manage.weight.CircularProgressView;

public class InterritysytemActiviy extends BaseNewActivity {

    @BindView(R.id.tv_titlebar_left)
    LinearLayout back;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_nopingfen)
    TextView tvnopingfen;

    @BindView(R.id.construction_tv)
    TextView construction;
    @BindView(R.id.communicate_tv)
    TextView communicate;
    @BindView(R.id.civilizedconstruction_tv)
    TextView civilizedconstruction;
    @BindView(R.id.systemimplementation_tv)
    TextView systemimplementation;
    @BindView(R.id.serviceattitude_tv)
    TextView serviceattitude;
    @BindView(R.id.safetyconsciousness_tv)
    TextView msafetyconsciousness;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    @BindView(R.id.progress1)
    ProgressBar progress1;
    @BindView(R.id.progress2)
    ProgressBar progress2;
    @BindView(R.id.progress3)
    ProgressBar progress3;
    @BindView(R.id.progress4)
    ProgressBar progress4;
    @BindView(R.id.progress5)
    ProgressBar progress5;
    @BindView(R.id.progress6)
    ProgressBar progress6;

    @BindView(R.id.real_name)
    TextView realname;
    @BindView(R.id.cishu_type)
    TextView countsType;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.scoringdetails)
    TextView scoringdetails;

    @BindView(R.id.nodata)
    LinearLayout llnodata;
    @BindView(R.id.ll_data)
    LinearLayout lldata;

    @BindView(R.id.ringProgressView)
    CircularProgressView ringProgressView;
    /**
     * Target the ring animation counts up to; it is 0 when worker_rank is 0.
     */
    private int mTotalProgress; //进度条总进度
    /**
     * Written by the animation thread and never reset in this class, so the animation starts from
     * wherever it last stopped.
     */
    private int mCurrentProgress = 0;//当前进度


    SpUtils dataSave;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_interritysytem;
    }

    @Override
    protected void setupView() {
        dataSave=new SpUtils();
        getUserRankMsg();
    }

    private void getUserRankMsg() {
        RequestUtils.postUserRankMsg(this, new MyObserver<UserRankMsgBean>() {
            @Override
            public void onSuccess(UserRankMsgBean bean) {
                // Only code 0 fills the screen; any other code shows bean.getMessage() as a toast.
                if (bean.getCode() == 0) {

                    // The name comes from the value stored under real_name in SpUtils, not from
                    // the response.
                    realname.setText(SpUtils.getString(InterritysytemActiviy.this,"real_name"));
                    countsType.setText(bean.getData().getCounts() + "次");
                    // A null max_create_at shows a placeholder text instead of calling toString.
                    if (bean.getData().getMax_create_at()==null){
                        time.setText("暂无评估");

                    }else {
                        time.setText(bean.getData().getMax_create_at().toString());



                    }

                    // A rank of 0 shows the no-score label and leaves the target at 0. The ring
                    // loop then exits at once, since 0 < 0 is false.
                    if (bean.getData().getWorker_rank() == 0) {
                        mTotalProgress=0;
                        tvnopingfen.setVisibility(View.VISIBLE);
                    } else {
                        tvnopingfen.setVisibility(View.GONE);
                        mTotalProgress = bean.getData().getWorker_rank();



                    }
                    // The ring thread starts once its target is known.
                    startRingProgress();


                    // With zero counts the data block is hidden and the no-data block shown, and
                    // none of the category labels or bars are filled.
                    if (bean.getData().getCounts() == 0) {

                        lldata.setVisibility(View.GONE);
                        llnodata.setVisibility(View.VISIBLE);

                    } else {
                        lldata.setVisibility(View.VISIBLE);
                        llnodata.setVisibility(View.GONE);

                        // The average numbers are not in label order: av1 construction, av4
                        // communicate, av6 civilized work, av3 rule compliance, av2 service, av5
                        // safety. The bar code below repeats this mapping so each label matches
                        // its bar.
                        construction.setText("施工技术：" + bean.getData().getRank_av1());
                        communicate.setText("沟通能力：" + bean.getData().getRank_av4());
                        civilizedconstruction.setText("文明施工：" + bean.getData().getRank_av6());
                        systemimplementation.setText("制度执行遵守：" + bean.getData().getRank_av3());
                        serviceattitude.setText("服务态度：" + bean.getData().getRank_av2());
                        msafetyconsciousness.setText("安全意识：" + bean.getData().getRank_av5());


                        // With a max of 2, the truncated averages set below fill a bar fully at
                        // any value of 2 or more.
                        progress1.setMax(2);
                        progress2.setMax(2);
                        progress3.setMax(2);
                        progress4.setMax(2);
                        progress5.setMax(2);
                        progress6.setMax(2);

                        // Halves each average and truncates; for example, 3.8 gives 1.9 and then
                        // 1, and 5 gives 2.
                        int p1=(int)(bean.getData().getRank_av1()/2);
                        int p2=(int)(bean.getData().getRank_av4()/2);
                        int p3=(int)(bean.getData().getRank_av6()/2);
                        int p4=(int)(bean.getData().getRank_av3()/2);
                        int p5=(int)(bean.getData().getRank_av2()/2);
                        int p6=(int)(bean.getData().getRank_av5()/2);

                        // Each bar gets a fresh drawable in the same colour, with its halved
                        // average passed as p.
                        setColor(progress1, Color.parseColor("#3382FE"),p1);
                        setColor(progress2,Color.parseColor("#3382FE"),p2);
                        setColor(progress3,Color.parseColor("#3382FE"),p3);
                        setColor(progress4,Color.parseColor("#3382FE"),p4);
                        setColor(progress5,Color.parseColor("#3382FE"),p5);
                        setColor(progress6,Color.parseColor("#3382FE"),p6);

                        // Progress is the average truncated toward zero, in the same av order as
                        // the labels.
                        progress1.setProgress((int) bean.getData().getRank_av1());
                        progress2.setProgress((int) bean.getData().getRank_av4());
                        progress3.setProgress((int) bean.getData().getRank_av6());
                        progress4.setProgress((int) bean.getData().getRank_av3());
                        progress5.setProgress((int) bean.getData().getRank_av2());
                        progress6.setProgress((int) bean.getData().getRank_av5());




                    }
                } else {
                    Toast.makeText(InterritysytemActiviy.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the stack trace is printed and errorMsg is shown as a toast; no views
                // change.
                e.printStackTrace();
                Toast.makeText(InterritysytemActiviy.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a LayerDrawable with a white rounded background under a coloured rounded fill wrapped
     * in a ScaleDrawable. progress goes in as the ScaleDrawable's vertical scale argument and 1 as
     * its horizontal one.
     */
    private void setColor(ProgressBar progressBar, int color, int progress) {
        int dp = 10;
        // Corner radius is 10dp converted to pixels for this screen's density.
        int pxResult = dp2px(this, dp);
        //八个值两两一组，为四个角的x、y圆角半径，全部相同即四角圆角
        float[] outerRound = new float[]{pxResult, pxResult, pxResult, pxResult, pxResult, pxResult, pxResult, pxResult};//四个圆角
        //内部进度颜色
        int innerRColor = color;
        //进度部分的圆角矩形
        RoundRectShape rectFShape = new RoundRectShape(outerRound, null, outerRound);
        ShapeDrawable shapeDrawable0 = new ShapeDrawable();
        shapeDrawable0.setShape(rectFShape);
        shapeDrawable0.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable0.getPaint().setColor(innerRColor);

        // Gravity.LEFT makes the fill shrink toward the left edge as the drawable's level drops,
        // and ProgressBar sets that level from its progress.
        ScaleDrawable scaleDrawable = new ScaleDrawable(shapeDrawable0, Gravity.LEFT, 1, progress);

        //背景部分的圆角矩形
        RoundRectShape rectFShape2 = new RoundRectShape(outerRound, null, outerRound);
        ShapeDrawable shapeDrawable1 = new ShapeDrawable();
        shapeDrawable1.setShape(rectFShape2);
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable1.getPaint().setColor(Color.WHITE);

        // Layer order sets drawing order, so the white background is drawn under the fill.
        Drawable[] drawables = new Drawable[2];
        drawables[0] = shapeDrawable1;
        drawables[1] = scaleDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // These ids let ProgressBar find which layer is the background and which is the progress
        // to scale.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }


    /**
     * dp转为像素px
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 3.0 gives 30.5 and then 30, and at 1.5 gives 15.5 and then 15.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    /**
     * Runs on a plain background thread, so the 90 ms sleeps never block the UI thread.
     */
    private void startRingProgress() {
            new Thread(new ProgressRunable()).start();

    }

    /**
     * Counts mCurrentProgress up to mTotalProgress one step at a time; a rank of 80 takes 80
     * steps, about 7.2 seconds.
     */
    class ProgressRunable implements Runnable {
        public void run() {
            // 逐步增加进度，让圆环动起来
            while (mCurrentProgress < mTotalProgress) {
                mCurrentProgress += 1;
                ringProgressView.setProgress(mCurrentProgress);
                try {
                    // An interrupted or failed sleep is only printed, and the loop keeps going.
                    Thread.sleep(90);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @OnClick({R.id.tv_titlebar_left,R.id.scoringdetails,
        R.id.tv_rules,R.id.tv_rule})
    public void onViewclick(View v) {
        // One Intent serves every case; only its target class is set before startActivity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_titlebar_left:
             finish();
                break;
            case R.id.scoringdetails:
                intent.setClass(this, ScoringdetailsActivity.class);
                startActivity(intent);
                break;
            // tv_rules and tv_rule both open the same rules screen.
            case R.id.tv_rules:
                intent.setClass(this, InterriityRuleH5Activity.class);
                startActivity(intent);
                break;
            case R.id.tv_rule:
                intent.setClass(this, InterriityRuleH5Activity.class);
                startActivity(intent);
                break;
        }
    }



}
