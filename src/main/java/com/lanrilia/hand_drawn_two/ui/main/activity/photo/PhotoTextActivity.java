/*
 * Lets the user lay text over a picture whose path arrives in the "file" extra, then writes the
 * result to a new file and opens SaveGifActivity on it. initView starts a Timer whose background
 * thread posts message 1 every second. The Handler was created on the main thread, so it checks
 * the layout width there; once that width is nonzero it stops the timer and calls fillContent,
 * which builds the OperateView. Text is added through a dialog and takes the color last picked
 * from the nine swatches, and a tapped text can be retyped. Saving renders the OperateView itself,
 * so the picture comes out at the view's size.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import cn.jarlen.photoedit.operate.OperateUtils;
import cn.jarlen.photoedit.operate.OperateView;
import cn.jarlen.photoedit.operate.TextObject;
import cn.jarlen.photoedit.utils.FileUtils;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;

import java.util.Timer;
import java.util.TimerTask;

public class PhotoTextActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Container that the handler polls for a measured width; the OperateView is added into it.
     */
    private LinearLayout content_layout;
    /**
     * Source picture path from the "file" extra. fillContent decodes it, and clickSave builds the
     * saved file name from it.
     */
    private String camera_path;
    private String mPath = null;
    private Button add;
    private Button color;
    private OperateView operateView;
    /**
     * Built in initView and used by addfont to create each TextObject.
     */
    OperateUtils operateUtils;

    /**
     * Color given to each text object when it is created; changing it later does not recolor text
     * already placed.
     */
    private int colorAll = Color.BLACK;
    /**
     * Passed unchanged to every new text object in addfont.
     */
    private String typeface;

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and may
     * touch views, which the Timer thread must not do.
     */
    final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // wait until the layout has been measured before adding the editor view
                    if (content_layout.getWidth() != 0) {
                        Log.i("LinearLayoutW", content_layout.getWidth() + "");
                        Log.i("LinearLayoutH", content_layout.getHeight() + "");
                        // Cancelling before fillContent stops further ticks, so fillContent is not
                        // called again on the next second.
                        timer.cancel();
                        fillContent();
                    }
                    break;
            }
        }
    };

    /**
     * Schedules task 10 ms after initView and then every 1000 ms, until the handler cancels it.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        public void run() {
            // Only posts a message, because TimerTask.run executes on the Timer's own thread.
            Message message = new Message();
            message.what = 1;
            myHandler.sendMessage(message);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_text;
    }

    @Override
    public void initPresenter() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.common_bg);
    }

    @Override
    public void initView() {
        // Read before the timer is scheduled, so camera_path is set by the time fillContent
        // decodes it.
        camera_path = getIntent().getStringExtra("file");
        operateUtils = new OperateUtils(this);
        timer.schedule(task, 10, 1000);
        content_layout = this.findViewById(R.id.mainLayout);
        add = this.findViewById(R.id.addtext);
        color = this.findViewById(R.id.color);
        add.setOnClickListener(this);
        color.setOnClickListener(this);
    }

    /**
     * Lays the decoded picture out at its own pixel size. Multi-add lets several text objects stay
     * on it at once. A picture that can't be decoded leaves operateView null: no text is added and
     * saving hands on the file as it is.
     */
    private void fillContent() {
        Bitmap bmp = BitmapFactory.decodeFile(camera_path);
        if (bmp == null) {
            return;
        }
        operateView = new OperateView(this, bmp);
        // Example: a 1080 x 1920 decoded bitmap gives the OperateView 1080 x 1920 layout params.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(bmp.getWidth(), bmp.getHeight());
        operateView.setLayoutParams(layoutParams);
        content_layout.addView(operateView);
        operateView.setMultiAdd(true);
    }

    @OnClick(R.id.iv_activity_finish)
    public void clickBack() {
        // Confirm leaves without saving. Cancel only closes the dialog and keeps the edits.
        Dialog dialog = DialogUtil.showBackConfirm(this);
        dialog.show();
        TextView tvCancel = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.cancel();
                }
                finish();
            }
        });
    }

    @OnClick(R.id.ll_activity_text)
    public void addText() {
        addfont();
    }

    @OnClick(R.id.iv_activity_save)
    public void clickSave() {
        if (operateView != null) {
            operateView.save();
            // Inserts the current millis before the last '.' in the path. With millis 123, "/a/b.jpg"
            // becomes "/a/b123.jpg".
            String path = camera_path.replaceFirst("\\.(?=[^.]*$)", System.currentTimeMillis() + ".");
            // Draws the whole OperateView, picture plus text, into a bitmap and writes it at
            // quality 100. A path with no '.' is left as it is by replaceFirst, so the render then
            // goes to camera_path itself.
            FileUtils.writeImage(getBitmapByView(operateView), path, 100);
            Intent intent = new Intent(this, SaveGifActivity.class);
            intent.putExtra("file", path);
            startActivity(intent);
            finish();
        } else {
            // Also reached before the timer has built the OperateView, not only when the picture
            // failed to decode.
            Intent intent = new Intent(this, SaveGifActivity.class);
            intent.putExtra("file", camera_path);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Renders the view at its current laid-out size, with ARGB_8888 keeping alpha. The view needs
     * a nonzero width and height, because Bitmap.createBitmap rejects zero dimensions.
     */
    public Bitmap getBitmapByView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Bound through the view binding like the other eight swatches. The pick only affects text
     * created afterwards in addfont.
     */
    @OnClick(R.id.view_activity_text_one)
    public void clickColorOne() {
        colorAll = Color.parseColor("#FF754E");
        ToastUitl.showLong("颜色选择成功");
    }

    @OnClick(R.id.view_activity_text_two)
    public void clickColorTwo() {
        colorAll = Color.parseColor("#FF9341");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_three)
    public void clickColorThree() {
        colorAll = Color.parseColor("#FCE469");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_four)
    public void clickColorFour() {
        colorAll = Color.parseColor("#00C771");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_five)
    public void clickColorFive() {
        colorAll = Color.parseColor("#00C771");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_six)
    public void clickColorSix() {
        colorAll = Color.parseColor("#7D1BEC");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_seven)
    public void clickColorSeven() {
        colorAll = Color.parseColor("#444444");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_eight)
    public void clickColorEight() {
        colorAll = Color.parseColor("#000000");
        ToastUitl.showLong("颜色选择成功");

    }

    @OnClick(R.id.view_activity_text_nine)
    public void clickColorNine() {
        colorAll = Color.parseColor("#FFFFFF");
        ToastUitl.showLong("颜色选择成功");

    }

    private void addfont() {
        // Before fillContent has run, or when the picture failed to decode, there is nowhere to
        // place text, so the tap is ignored.
        if (operateView == null) {
            return;
        }
        final EditText edit = new EditText(this);
        new AlertDialog.Builder(this).setView(edit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String inputName = edit.getText().toString();

                // Color and typeface are fixed here at creation. When getTextObject returns null,
                // nothing is added.
                TextObject textObject = operateUtils.getTextObject(inputName, operateView, 5, 150, 100);
                if (textObject != null) {
                    textObject.setColor(colorAll);
                    textObject.setTypeface(typeface);
                    textObject.commit();
                    operateView.addItem(textObject);
                    // Registered again after each added text. OperateView reports a tapped text
                    // object through this listener, which opens alert for it.
                    operateView.setOnListener(new OperateView.MyListener() {
                        @Override
                        public void onClick(TextObject tObject) {
                            alert(tObject);
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Replaces only the text of an already placed object and keeps its color and typeface; commit
     * follows setText, as in addfont.
     */
    private void alert(final TextObject tObject) {
        final EditText edit = new EditText(this);
        new AlertDialog.Builder(this).setView(edit).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String inputName = edit.getText().toString();
                tObject.setText(inputName);
                tObject.commit();
            }
        }).show();
    }

    @Override
    public void onClick(View views) {
        // Shared listener for the two buttons wired in initView. The addtext id opens the same
        // dialog as the ll_activity_text click.
        switch (views.getId()) {
            case R.id.addtext:
                addfont();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
