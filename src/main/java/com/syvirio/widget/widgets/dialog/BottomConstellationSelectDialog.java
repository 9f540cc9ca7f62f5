/*
 * Bottom dialog that lists the twelve zodiac signs in a grid or list from TwelveSignAdapter and
 * reports the tapped one. The constructor builds a fixed list in calendar order, from 03/21
 * onward, and gives it to the adapter together with the birthday string. A tap maps the adapter
 * position back into that same list. The dialog reports and closes only when a listener is set;
 * otherwise taps do nothing and it stays open.
 */
package com.syvirio.widget.widgets.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.adapter.TwelveSignAdapter;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.databinding.DialogConstellationSelectBinding;
import com.syvirio.widget.widgets.dialog.base.BottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomConstellationSelectDialog extends BottomDialog {
    private DialogConstellationSelectBinding binding;
    private OnConstellationSelectListener listener;
    /**
     * Same list instance the adapter shows, so an adapter position indexes it directly.
     */
    private List<ConstellationBean> constellations;
    /**
     * Passed through to the adapter unchanged; this class does not read it.
     */
    private String birthday;

    public interface OnConstellationSelectListener {
        void onConstellationSelected(ConstellationBean constellation);
    }

    public BottomConstellationSelectDialog(@NonNull Context context, String birthday) {
        super(context);
        binding = DialogConstellationSelectBinding.inflate(LayoutInflater.from(context));
        this.birthday = birthday;
        // Needs binding, which is assigned just above, to attach the adapter.
        loadConstellations();
        setContentView(binding.getRoot());
    }

    private void loadConstellations() {
        // Entry order is what the adapter shows and what onItemClick indexes; reordering here
        // changes both together.
        constellations = new ArrayList<>();
        // 添加各个星座数据
        constellations.add(new ConstellationBean(R.mipmap.ic_white_aries, R.mipmap.ic_aries, "白羊座", "03/21 ~ 04/19", "baiyang"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_taurus, R.mipmap.ic_taurus, "金牛座", "04/20 ~ 05/20", "jinniu"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_gemini, R.mipmap.ic_gemini, "双子座", "05/21 ~ 06/21", "shuangzi"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_cancer, R.mipmap.ic_cancer, "巨蟹座", "06/22 ~ 07/22", "juxie"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_leo, R.mipmap.ic_leo, "狮子座", "07/23 ~ 08/22", "shizi"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_virgo, R.mipmap.ic_virgo, "处女座", "08/23 ~ 09/22", "chunv"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_libra, R.mipmap.ic_libra, "天秤座", "09/23 ~ 10/23", "tiancheng"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_scorpio, R.mipmap.ic_scorpio, "天蝎座", "10/24 ~ 11/22", "tianxie"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_sagittarius, R.mipmap.ic_sagittarius, "射手座", "11/23 ~ 12/21", "sheshou"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_capricornus, R.mipmap.ic_capricornus, "摩羯座", "12/22 ~ 01/19", "mojie"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_aquarius, R.mipmap.ic_aquarius, "水瓶座", "01/20 ~ 02/18", "shuiping"));
        constellations.add(new ConstellationBean(R.mipmap.ic_white_pisces, R.mipmap.ic_pisces, "双鱼座", "02/19 ~ 03/20", "shuangyu"));

        TwelveSignAdapter adapter = new TwelveSignAdapter(constellations, birthday);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener the tap is ignored and the dialog is not dismissed.
        if (listener != null) {
            listener.onConstellationSelected(constellations.get(position));
            dismiss();
        }
    }

    @Override
    protected View getContentView() {
        return binding.getRoot();
    }

    public void setOnConstellationSelectListener(OnConstellationSelectListener listener) {
        this.listener = listener;
    }
}
