/*
 * Collects a feedback question, a contact value and up to four pictures, then sends them through
 * FeedBackVm. A picture passes through two launched activities in turn, the system picker and then
 * PictureCutActivity for cropping, and only a cropped result is added to selectedImages. On
 * submit, every selected picture is uploaded first; each successful upload appends its returned
 * src to uploadedImages, and once the count reaches the number of real pictures the feedback is
 * posted with those sources. selectedImages keeps a placeholder Uri at index 0 that the adapter
 * shows as the add tile, so real pictures start at index 1.
 */
package com.syvirio.widget.bx.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvirio.widget.bx.R;
import com.syvirio.widget.bx.adapter.FeedBackImageAdapter;
import com.syvirio.widget.bx.base.BaseActivity;
import com.syvirio.widget.bx.base.ResultCallback;
import com.syvirio.widget.bx.bean.UserPhotoBean;
import com.syvirio.widget.bx.databinding.ActivityCustomServiceBinding;
import com.syvirio.widget.bx.my.vm.FeedBackVm;
import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.UriUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.syvirio.widget.common.view.ToastUtils2;
import com.syvirio.widget.widgets.activity.PictureCutActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主界面--联系客服界面
 */
public class CustomServiceActivity extends BaseActivity<FeedBackVm> {
    /**
     * Both launchers are registered in initListener during onCreate; the picker's callback
     * launches the crop launcher, so the two activities run one after the other.
     */
    ActivityResultLauncher<Intent> pickImageLauncher, cropImageLauncher;
    private ActivityCustomServiceBinding binding;
    private FeedBackImageAdapter imageAdapter;
    /**
     * Server-side sources of uploaded pictures, in the order the uploads succeed rather than the
     * order they were picked; cleared before each multi-picture submit and after a successful
     * post.
     */
    private List<String> uploadedImages = new ArrayList<>();
    /**
     * Successful uploads in the current submit, compared against selectedImages.size() - 1 to
     * decide when to post.
     */
    private int uploadedCount;
    /**
     * Index 0 is the placeholder Uri parsed from "-1" for the add tile; the cropped image Uris
     * follow it.
     */
    private List<Uri> selectedImages = new ArrayList<>();
    /**
     * Read from the inputs in submitFeedback and kept in fields so postFeedback, which may run
     * later from an upload callback, sends those same values.
     */
    private String contact;
    private String question;

    private void onImagePicked(ActivityResult result) {
        // A cancelled pick or a result without data is ignored, and nothing is added.
        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
            // The Uri must resolve to a file path, because PictureCutActivity receives a path
            // rather than a Uri; a pick that cannot be resolved is dropped without a message.
            if (result.getData().getData() != null && !TextUtils.isEmpty(UriUtils.getFilePath(getApplicationContext(), result.getData().getData()))) {
                Intent intent = new Intent(CustomServiceActivity.this, PictureCutActivity.class);
                intent.putExtra("imagePath", UriUtils.getFilePath(getApplicationContext(), result.getData().getData()));
                intent.putExtra("type", 1);
                cropImageLauncher.launch(intent);
            }
        }
    }

    private boolean onQuestionEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the question field only hides the keyboard and drops focus; returning false
        // leaves the event unconsumed so the default IME handling still runs.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            KeyboardUtils.hideSoftInput(this);
            binding.feedbackView.clearFocus();
        }
        return false;
    }

    private boolean onContactEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send on the contact field submits directly, the same as tapping the submit label.
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            KeyboardUtils.hideSoftInput(this);
            binding.feedbackInput.clearFocus();
            submitFeedback();
        }
        return false;
    }

    private void onAddImageClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only position 0, the placeholder tile, opens the picker; taps on real pictures do
        // nothing here.
        if (position == 0) {
            rxPermissions.request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isGranted) throws Exception {
                    // A denied permission ends with no message and no picker.
                    if (isGranted) {
                        // The size includes the placeholder, so 5 means four real pictures are
                        // already present, matching the toast's limit of four.
                        if (selectedImages.size() >= 5) {
                            ToastUtils2.showCustomToast(((Activity) context), "最多只能上传4张图片哦！");
                        } else {
                            openImagePicker();
                        }
                    }
                }
            });
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        pickImageLauncher.launch(intent);
    }

    private void updateWordCount(int length) {
        // For example, a length of 37 shows "37 / 100"; the text is only a display.
        String s = length + " / 100";
        binding.labelOne.setText(s);
    }

    /** 点击提交按钮 */
    private void submitFeedback() {
        // The question is trimmed, so whitespace-only input counts as empty, while the contact
        // value is used exactly as typed.
        question = binding.feedbackView.getText().toString().trim();
        contact = binding.feedbackInput.getText().toString();
        if (TextUtils.isEmpty(question)) {
            ToastUtils2.showCustomToast(this, "请输入您的问题！");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils2.showCustomToast(this, "请输入您的联系方式");
            return;
        }
        // A size of 1 means only the placeholder is present, so the feedback posts at once with an
        // empty uploadedImages list.
        if (selectedImages.size() == 1) {
            postFeedback();
        } else {
            // Counter and list are reset before the uploads start, so successes from an earlier
            // submit do not count toward this one.
            uploadedCount = 0;
            uploadedImages.clear();
            // The index starts at 1 to skip the placeholder; each picture is turned into a File
            // and uploaded as its own request, all started without waiting for one another.
            for (int i = 1; i < selectedImages.size(); i++) {
                uploadImage(BitmapUtils.uriToFile(selectedImages.get(i), context));
            }
        }
    }

    private void postFeedback() {
        // On success the form returns to its starting state: empty fields, no uploaded sources and
        // a list holding only the placeholder.
        getViewModel().submitFeedback(this, question, contact, uploadedImages, observeRequest(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.showCustomToast(((Activity) context), "提交成功");
                binding.feedbackView.setText("");
                binding.feedbackInput.setText("");
                selectedImages.clear();
                // The placeholder is re-added after clear so the add tile stays at index 0.
                selectedImages.add(Uri.parse("-1"));
                uploadedImages.clear();
                imageAdapter.setList(selectedImages);
            }
        }));
    }

    private void uploadImage(File file) {
        Log.e("TAG", "看下当前文件:" + file.getAbsolutePath());
        getViewModel().uploadPhoto(this, file, file.getAbsolutePath(), observeRequest(new ResultCallback<UserPhotoBean>() {

            @Override
            public int onError(int code, String message) {
                return super.onError(code, message);
            }

            @Override
            public void onFinish(boolean success) {
                // Submitting again resets the counter and uploads every picture anew, including
                // the ones that already succeeded.
                if (!success) {
                    ToastUtils2.showCustomToast(((Activity) context), "图片上传失败，请重试");
                }
            }

            @Override
            public void onSuccess(UserPhotoBean data) {
                Log.e("TAG", "上传成功" + new Gson().toJson(data));
                // data.src is the value later sent with the feedback in postFeedback.
                uploadedImages.add(data.src);
                uploadedCount++;
                // For example, with 3 real images the post goes out after the third success. A
                // failed upload never counts: onFinish asks the user to retry.
                if (uploadedCount == selectedImages.size() - 1) {
                    postFeedback();
                }
            }
        }));
    }

    private void initListener() {
        // Registration happens in onCreate because the activity result API requires launchers to
        // be registered before the activity is started.
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onImagePicked
        );
        cropImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                            if (result.getData().getData() != null) {
                                // The cropped image's Uri is appended after the placeholder and
                                // any earlier pictures, and the adapter is told that the whole
                                // data set changed.
                                selectedImages.add(result.getData().getData());
                                imageAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
        );
    }

    private void initView() {
        binding.titleBar.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                finish();
            }
        });
        binding.titleBar.titleText.setText("联系客服");
        binding.feedbackView.setOnEditorActionListener(this::onQuestionEditorAction);
        binding.feedbackView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") after a successful post, which
                // brings the display back to "0 / 100".
                updateWordCount(s.length());
            }
        });
        binding.feedbackInput.setOnEditorActionListener(this::onContactEditorAction);
        binding.labelTwo.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                submitFeedback();
            }
        });
        // Adding the placeholder before the adapter is created means the add tile exists at
        // position 0 from the first layout.
        selectedImages.add(Uri.parse("-1"));
        imageAdapter = new FeedBackImageAdapter(selectedImages);
        imageAdapter.setOnItemClickListener(this::onAddImageClick);
        imageAdapter.setOnDeleteListener(new FeedBackImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Only logs the current size; this listener does not change selectedImages itself.
                Log.e("TAG", "当前集合数量：" + selectedImages.size());
            }
        });
        binding.messageList.setAdapter(imageAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initStatusBarColor(ResourceUtils.getColor2(R.color.color_f5f6f7));
        // initView creates imageAdapter and the placeholder, which the crop callback registered in
        // initListener later writes to.
        initView();
        initListener();
    }
}
