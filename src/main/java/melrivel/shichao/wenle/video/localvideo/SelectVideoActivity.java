/*
 * Lets the user pick a local video and hands its file path back to the calling screen. initData
 * starts a background thread that loads videos through VideoProvider, groups them by album into
 * AllList, and posts the full list to mHandler. On SUCCESS the handler builds the four-column grid
 * adapter, whose cells show a thumbnail and an hh:mm:ss duration. Tapping a cell either shows a
 * toast for clips over 10,999 ms, or sets RESULT_OK with the path under "filePath" and finishes.
 */
package melrivel.shichao.wenle.video.localvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.utils.Utils;

public class SelectVideoActivity extends DefaultBaseActivity{

    private RecyclerView mRecyclerView;
    private ImageView finishIv;
    /**
     * Filled by the loader thread: the key " 所有视频" holds the whole list, and every other key is an
     * album name, with a blank album filed under "Camera".
     */
    private Map<String, List<Video>> AllList;
    private TextView titleTv;
    private Adapter adapter;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == AppConstant.WHAT.SUCCESS) {
                //显示所有视频
                List<Video> videoList = (List<Video>) msg.obj;
                adapter = new Adapter(R.layout.adapter_select_video_item, videoList);
                mRecyclerView.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void initialize() {
        setContentView(R.layout.activity_select_video);
    }

    @Override
    protected void initView() {
        mRecyclerView=findViewById(R.id.recyclerView);
        finishIv=findViewById(R.id.leftIv);
        titleTv=findViewById(R.id.titleTv);
        // Four columns; convert sizes each cell to a quarter of the screen width to match.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context,4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        finishIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("选择本地视频");
    }

    @Override
    protected void initData() {
        super.initData();
        initVideosThread thread=new initVideosThread();
        thread.start();
    }

    class Adapter extends BaseQuickAdapter<Video, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<Video> data) {
            super(layoutResId, data);
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void convert(BaseViewHolder baseViewHolder, Video item) {
            // Splits the millisecond duration into whole hours, the leftover minutes and the
            // leftover seconds. For example, 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 −
            // 3720 = 5 s, shown as "01:02:05".
            baseViewHolder.setText(R.id.text_duration,
                    String.format("%02d:%02d:%02d",
                            ((TimeUnit.MILLISECONDS.toHours(item.getDuration()))),
                            ((TimeUnit.MILLISECONDS.toMinutes(item.getDuration()) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(item.getDuration())))),
                            ((TimeUnit.MILLISECONDS.toSeconds(item.getDuration()) - TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(item.getDuration()))))));
            ImageView simpleDraweeView = (ImageView) AdapterUtils.getAdapterView(baseViewHolder.getConvertView(), R.id.simpleDraweeView);

            // Side of the square cell in pixels: a 1080-pixel-wide screen gives (1080 − 4) / 4 =
            // 269.
            int w = (MyApp.getInstance().getScreenWidth() - 4) / 4;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
            simpleDraweeView.setLayoutParams(params);
            // Glide decodes the local file as a bitmap, so the cell shows a still image of the
            // video.
            Glide.with(context).asBitmap().load(Uri.fromFile(new File(item.getPath()))).into(simpleDraweeView);

            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cutoff is 10,999 ms: a 10,999 ms clip is returned, and an 11,000 ms clip
                    // only gets the toast. The duration is turned into an int through its string
                    // form before the comparison.
                    if(Integer.parseInt(String.valueOf(item.getDuration())) > (1000*10)+999){
                        Utils.toastMessage(context,"不能上传超过10s的视频");
                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("filePath",item.getPath());
                        // The caller reads the path from "filePath".
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            });
        }
    }
    class initVideosThread extends Thread{

        @Override
        public void run() {
            super.run();
            // Runs off the main thread so the provider's query does not block the UI; its results
            // reach the views only through mHandler.
            List<Video> videos = new VideoProvider(activity).getList();
            List<Video> videoList = new ArrayList<>();
            AllList=new HashMap<>();
            AllList.put(" 所有视频",videos);
            for (Video video : videos){
                String album = video.getAlbum();
                // Videos with no album name are grouped under "Camera".
                if (TextUtils.isEmpty(album)){
                    album="Camera";
                }
                if (AllList.containsKey(album)) {
                    AllList.get(album).add(video);
                } else {
                    List<Video> albumList = new ArrayList<>();
                    albumList.add(video);
                    AllList.put(album, albumList);
                }
            }
            // An empty result is sent as FAILURE, so the adapter is created only when at least one
            // video was found.
            if(videos!=null&&videos.size()!=0){
                Message message=new Message();
                message.what=AppConstant.WHAT.SUCCESS;
                message.obj=videos;
                mHandler.sendMessage(message);
            }else {
                Message message=new Message();
                message.what=AppConstant.WHAT.FAILURE;
                mHandler.sendMessage(message);
            }
        }
    }

}
