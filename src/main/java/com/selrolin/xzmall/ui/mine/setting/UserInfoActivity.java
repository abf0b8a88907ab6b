/*
 * Shows the signed-in user's profile and lets the user change avatar, sex, birthday, region,
 * signature, nickname and invite code. Each resume asks UserAction for the profile, and
 * showUserInfo fills both the screen and the fields that hold the current values. Each picker
 * overwrites one of those fields, then submitUserInfo sends birthday, city, province and sex
 * together. When that succeeds, onUserUpdated loads the profile again. An avatar change runs
 * permission check, camera or gallery, compression into a new file, system crop and upload, and
 * ends in showAvatar.
 */
package com.selrolin.xzmall.ui.mine.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.UserAction;
import com.selrolin.xzmall.model.AvatarDto;
import com.selrolin.xzmall.model.JsonBean;
import com.selrolin.xzmall.model.UserDto;
import com.selrolin.xzmall.model.UserSubmit;
import com.selrolin.xzmall.ui.impl.UserView;
import com.selrolin.xzmall.ui.login.InviteCodeActivity;
import com.selrolin.xzmall.ui.mine.MineFragment;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.selrolin.xzmall.util.photo.PicUtils;
import com.selrolin.xzmall.util.photo.StringUtill;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.data.ResUtil;
import com.lgc.garylianglib.util.imageloader.GlideUtil;
import com.lgc.garylianglib.util.imgDeal.utilFixSevent.PhotoFitSevent;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述: 用户信息
 */
public class UserInfoActivity extends UserBaseActivity implements UserView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;

    /**
     * The action returned here is a UserAction, which is what every cast of baseAction to
     * UserAction in this class relies on.
     */
    @Override
    protected BaseAction createBaseAction() {
        return createUserAction();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        // Uses top_view as the status-bar spacer and turns on dark status-bar text.
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("UserInfoActivity").init();
        f_title_tv.setText(R.string.setting_tip_1);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Path returned when the camera is launched. It is read when request code 0 comes back with
     * RESULT_OK.
     */
    private String mCurrentPhotoPath;

    /**
     * Becomes true once showUserInfo sees a non-empty invite code. From then on the invite-code
     * row no longer opens InviteCodeActivity.
     */
    boolean hasInviteCode = false;

    //头像
    @BindView(R.id.iv_head)
    ImageView headIv;

    //昵称
    @BindView(R.id.tv_nickname)
    TextView nicknameTv;

    @BindView(R.id.tv_sex)
    TextView sexTv;

    @BindView(R.id.tv_birthday)
    TextView birthdayTv;

    @BindView(R.id.tv_city)
    TextView cityTv;

    @BindView(R.id.tv_invite_code)
    TextView inviteCodeTv;

    //个性签名
    @BindView(R.id.tv_signature)
    TextView signatureTv;

    /**
     * Current profile values. showUserInfo sets them, the pickers overwrite them, and
     * submitUserInfo sends them. sex holds 1 or 2 once set by the picker, and 0 before any value
     * arrives.
     */
    private OptionsPickerView sexPicker;
    private TimePickerView birthdayPicker;
    private String province, city, birthday, signature, nickname;
    private int sex;

    /**
     * Single handler for all seven rows, chosen by the id of the tapped row.
     */
    @OnClick({R.id.rl_head, R.id.rl_sex, R.id.rl_birthday, R.id.rl_city, R.id.rl_invite_code, R.id.rl_signature, R.id.rl_nickname})
    void onclixk(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                showHeadDialog();
                break;
            case R.id.rl_sex:
                showSexPicker();
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_city:
                showCityPicker();
                break;
            case R.id.rl_invite_code:
                // There is no else branch: once a code exists, tapping the row does nothing.
                if (!hasInviteCode)
                    jumpActivityNotFinish(context, InviteCodeActivity.class);
                break;
            case R.id.rl_signature:
                Intent intent = new Intent(context, SignatureActivity.class);
                // SignatureActivity edits both signature and nickname. type 1 selects signature,
                // type 2 selects nickname, and the extra named signature carries the current text
                // in both cases.
                intent.putExtra("signature", signature);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_nickname:
                Intent intent2 = new Intent(context, SignatureActivity.class);
                intent2.putExtra("signature",nickname);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
        }
    }

    //设置用户性别
    private void showSexPicker() {
        // List order defines the stored code. Index 0 becomes sex 1 and index 1 becomes sex 2, the
        // two values showUserInfo turns back into text.
        List<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: picking the second entry gives options1 = 1, so sex = 2. The new value
                // is submitted right away together with the other held fields.
                sex = options1 + 1;
                L.e("lgh", "sex  =  " + sex);
                submitUserInfo();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        })
                .setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .build();

        sexPicker.setPicker(sexList);//一级选择器
        sexPicker.show();
    }

    //设置生日时间
    private void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so this is 23 February 1970, the earliest selectable
        // date.
        startDate.set(1970, 1, 23);

        // The picker shows year, month and day only. It starts on today and is limited to the
        // range from startDate to today, so future birthdays cannot be chosen.
        birthdayPicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                // Example: 7 May 1990 is stored as 1990-05-07. That string is what gets submitted
                // and what showUserInfo later puts in birthdayTv.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                birthday = format.format(date);
                submitUserInfo();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .build();

        // Only dialog mode has a dialog to reposition. A null dialog skips the layout changes, and
        // the picker is still shown.
        Dialog mDialog = birthdayPicker.getDialog();
        if (mDialog != null) {

            // Makes the picker content full width with no side margins, anchored to the bottom of
            // the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        birthdayPicker.show();
    }

    //弹出更换头像的dialog
    private void showHeadDialog() {
        // Bottom sheet offering camera, gallery or cancel. Tapping outside closes it.
        final Dialog dialog = new Dialog(this, R.style.MY_AlertDialog);
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(this).inflate(R.layout.userinfo_dialog_head, null);
        TextView cancel = inflate.findViewById(R.id.btn_cancel);
        TextView camera_tv = inflate.findViewById(R.id.camera_tv);
        TextView photo_tv = inflate.findViewById(R.id.photo_tv);
        camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before launching, so the onResume that follows the camera or gallery skips
                // reloading the profile.
                photoPickerOpen = true;
                takeCameraPhoto();
                dialog.dismiss();
            }
        });
        photo_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPickerOpen = true;
                takeCompressedPhoto();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With bottom gravity, y is the window's offset up from the bottom edge: 20 pixels here.
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //拍照
    public void takeCameraPhoto() {
        // Only CAMERA is checked, but the request below also asks for read access to storage.
        boolean needPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
        if (needPermission) {
            // Request code 274 is matched in onRequestPermissionsResult, which launches the camera
            // once CAMERA is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 274);
        } else {
            mCurrentPhotoPath = PhotoFitSevent.takePhotoNoCompress(this);
        }
    }

    //选择照片
    public void takeCompressedPhoto() {
        // Gallery path: it checks write access to storage and asks for write and read together
        // under request code 272.
        boolean needPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
        if (needPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 272);
        } else {
            PhotoFitSevent.takePhoto(this);
        }
    }

    /********************
     * c处理权限
     **********************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 272:
                // Only the first result, the write permission, decides whether to continue; an
                // interrupted request has none and counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoFitSevent.takePhoto(this);
                } else {
                    showToast(ResUtil.getString(R.string.photo_permission));
                }
                break;
            case 274:
                // The camera request lists CAMERA first, so grantResults[0] is the camera
                // decision. On a grant the new photo path replaces mCurrentPhotoPath.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mCurrentPhotoPath = PhotoFitSevent.takePhotoNoCompress(this);
                } else {
                    showToast(ResUtil.getString(R.string.photo_permission));
                }
                break;
        }
    }

    //处理传来的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.e("fileName", "----------------------->" + savedPhotoPath + "data" + data);
        L.e("resultCode" + resultCode + "  requestCode " + requestCode);
        switch (requestCode) {
            case 0:   //拍照
                // A cancelled camera leaves no photo to crop.
                if (resultCode == RESULT_OK) {
                    // The path saved when the camera was launched becomes the source for
                    // compression and cropping.
                    handleSelectedImage(mCurrentPhotoPath);
                }
                break;
            case 1:
                // Request code 1 brings the image in data. Which PhotoFitSevent helper turns it
                // into a path depends on whether the device runs KitKat or later.
                if (data != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleSelectedImage(PhotoFitSevent.handleImageOnKitKat(data, this));
                    } else {
                        handleSelectedImage(PhotoFitSevent.handleImageBeforeKitKat(data, this));
                    }
                }
                break;
            // The crop result is written into the compressed copy at savedPhotoPath, which is then
            // uploaded.
            case PicUtils.REQUEST_CROP: {
                try {
                    if (data != null) {
                        File imgUri = new File(savedPhotoPath);
                        // Scale is 3, or 30 when the copy is over 512 KB. Example: a 600 KB file
                        // gives 600 > 512, so the scale is 30. A file of exactly 524800 bytes
                        // gives 512, so it stays 3.
                        int zoomSacle = 3;
                        try {
                            if (imgUri.length() / 1024 > 512) {
                                zoomSacle = zoomSacle * 10;
                            }
                            PicUtils.saveCropResult(data, zoomSacle, imgUri.getPath());
                            // The upload starts only if the file exists after saving. Its result
                            // arrives in showAvatar or onError, and either one closes the loading
                            // dialog.
                            if (fileExists(imgUri)) {
                                loadDialog(ResUtil.getString(R.string.main_process));
                                ((UserAction) baseAction).uploadAvatar(savedPhotoPath);
                            }
                        } catch (FileNotFoundException e) {
                            System.out.println(e.toString());
                            showToast(R.string.error);
                        }
                    } else {
                        L.e("ffl", "onActivityResult: -------------intent为null------------");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadDiss();
                    showToast(R.string.error);
                }
            }
            break;
        }
    }

    public boolean fileExists(File file) {
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 缩放处理返回的图片  ---- 调用系统图像截取
     *
     * @param imagePath uri地址
     */
    private void handleSelectedImage(String imagePath) {
        //存储原始图片的uri，并进行使用系统图像裁剪
        String fileName = getFileName() + ".jpg";
        String filePath = Environment.getExternalStorageDirectory() + "/selrolin/zxmall/photo/" + fileName;
        // The source image is compressed into a new file named selrolin_<timestamp>.jpg under
        // external storage. That copy is what gets cropped.
        PicUtils.compressImage(imagePath, filePath);
        File file = new File(filePath);
        if (file != null) {
            // Saved before cropping, because the crop result and showAvatar both read this path
            // later.
            savedPhotoPath = filePath;
            // Android N and later get the File itself. Earlier versions get a file Uri built from
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PicUtils.cropImageFile(file, this);
            } else {
                PicUtils.cropImageUri(Uri.fromFile(file), this);
            }
        }
    }

    private static String getFileName() {
        return "selrolin_" + StringUtill.getTimeStamp();
    }

    //城市选择具体处理
    public void showCityPicker() {

        // The JSON is read and parsed again each time the picker opens.
        loadCityData(this);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = provinceList.get(options1).getPickerViewText()
                        + cityList.get(options1).get(options2)
                        + areaList.get(options1).get(options2).get(options3);

                // Only province and city are stored and submitted. The chosen area is not kept in
                // any field.
                province = provinceList.get(options1).getPickerViewText();
                city = cityList.get(options1).get(options2);
                submitUserInfo();
            }
        })
                .setTitleText("城市选择")
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.textcolor_2))
                .setSubmitColor(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The three lists feed linked wheels. Each list is indexed first by province, then by
        // city, then by area.
        pvOptions.setPicker(provinceList, cityList, areaList);
        pvOptions.show();

    }

    //城市选择
    private ArrayList<JsonBean> provinceList = new ArrayList<>();//省级数据

    /**
     * One list of city names per province, in the same order as provinceList.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>(); //城市数据

    /**
     * One list per province, holding one area list per city, in the same order as cityList.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>(); //区域数据

    /**
     * Parses province.json from the given context into provinceList. It then appends one entry per
     * province to cityList and areaList.
     */
    private void loadCityData(Context context) {
        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");
        Gson gson = new Gson();
        ArrayList<JsonBean> jsonBean = gson.fromJson(JsonData, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        provinceList = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // A city with a null or empty area list gets one empty entry, so the third wheel
                // always has at least one item to select.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            cityList.add(CityList);
            areaList.add(Province_AreaList);
        }
    }

    //获取用户成功信息
    @Override
    public void showUserInfo(UserDto userInfoDto) {
        // Closes the loading dialog opened by onResume, updateUserInfo or the avatar upload.
        loadDiss();
        GlideUtil.setImageCircle(getApplicationContext(), userInfoDto.getData().getAvatar(), headIv, R.drawable.selrolin_default_header);
        // Birthday, city, signature and invite code are overwritten only when the server sends a
        // non-empty value. Otherwise earlier values and text stay.
        if (!TextUtils.isEmpty(userInfoDto.getData().getBirthday())) {
            birthday = userInfoDto.getData().getBirthday();
            birthdayTv.setText(birthday);
        }

        if (!TextUtils.isEmpty(userInfoDto.getData().getCity())) {
            city = userInfoDto.getData().getCity();
            province =userInfoDto.getData().getProvince();
            cityTv.setText(province+" "+city);
        }
        if(!TextUtils.isEmpty(userInfoDto.getData().getSignature())) {
            signature = userInfoDto.getData().getSignature();
            signatureTv.setText(userInfoDto.getData().getSignature());
        }
        // With no nickname set, the mobile number is shown and also becomes the text passed on to
        // nickname editing.
        if(!TextUtils.isEmpty(userInfoDto.getData().getNickname()))
            nickname = userInfoDto.getData().getNickname();
        else
            nickname = userInfoDto.getData().getMobile();
        nicknameTv.setText(nickname);
        if (!TextUtils.isEmpty(userInfoDto.getData().getInviteCode())) {
            hasInviteCode = true;
            inviteCodeTv.setText(userInfoDto.getData().getInviteCode());
        }
        // sex is always copied. Values other than 1 and 2 leave sexTv's text unchanged.
        sex = userInfoDto.getData().getSex();
        switch (sex) {
            case 1:
                sexTv.setText(ResUtil.getString(R.string.setting_tip_71));
                break;
            case 2:
                sexTv.setText(ResUtil.getString(R.string.setting_tip_72));
                break;
        }
    }

    //头像修改成功
    @Override
    public void showAvatar(AvatarDto dto) {
        // The static needRefresh flag is raised here and in onUserUpdated after any successful
        // change.
        MineFragment.needRefresh = true;
        loadSuccess(ResUtil.getString(R.string.main_process_success));
        // Shows the local cropped file, not an image from the server, falling back to the avatar
        // drawable on error.
        File mUritempFile = new File(savedPhotoPath);
        L.e("xx", "fileName " + savedPhotoPath + " mUritempFile " + mUritempFile.isFile());
        GlideApp.with(this).load(mUritempFile).error(R.drawable.avatar).centerCrop().circleCrop().into(headIv);
    }

    //提交更改后的数据
    private void submitUserInfo() {
        // Signature and nickname are not part of this submission; they are edited in
        // SignatureActivity. Any field not yet set is sent as null, or as 0 for sex.
        UserSubmit userSubmit = new UserSubmit();
        userSubmit.setBirthday(birthday);
        userSubmit.setCity(city);
        userSubmit.setProvince(province);
        userSubmit.setSex(sex);
        updateUserInfo(userSubmit);
    }

    public void updateUserInfo(UserSubmit userSubmit) {
        // Without a network connection, nothing is sent and no dialog is opened.
        if (CheckNetwork.checkNetwork2(getApplicationContext())) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((UserAction) baseAction).modifyUserInfo(userSubmit);
        }
    }

    /**
     * 更新成功
     */
    @Override
    public void onUserUpdated() {
        MineFragment.needRefresh = true;
        // Loads the profile again so the screen shows the saved values. showUserInfo then closes
        // the dialog that updateUserInfo opened.
        if (CheckNetwork.checkNetwork2(context)) {
            ((UserAction) baseAction).getUserInfo();
        }
    }

    //错误处理
    @Override
    public void onError(String err, int type) {
        // Every failure from UserAction closes the loading dialog and shows the message as given.
        loadDiss();
        showToast(err);
    }

    /**
     * Path of the compressed and cropped avatar file. handleSelectedImage sets it, and the crop
     * result and showAvatar read it.
     */
    private String savedPhotoPath;
    /**
     * 图片选择器是否打开
     */
    public boolean photoPickerOpen = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on every resume and unsubscribes in onPause, so UserAction delivers results
        // only while the screen is in front.
        if (baseAction != null) {
            ((UserAction) baseAction).subscribeEvents();
        }
        // Skipped once after the picker was opened, so returning from the camera or gallery does
        // not trigger a reload; later resumes reload again.
        if (!photoPickerOpen && CheckNetwork.checkNetwork2(context)) {
            loadDialog(ResUtil.getString(R.string.main_process));
            ((UserAction) baseAction).getUserInfo();
        }
        // Reset after each resume, so only one resume is skipped per picker launch.
        photoPickerOpen = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (baseAction != null) {
            ((UserAction) baseAction).unsubscribeEvents();
        }
    }

    /**
     * createBaseAction calls this factory.
     */
    protected UserAction createUserAction() {
        return new UserAction(this);
    }
}
