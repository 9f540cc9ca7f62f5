/*
 * Fills a list of daily forecast rows, one per DailyWeatherBean, each showing a day label, a
 * weather icon and a low-high temperature range. Day and temperature text share one color: the
 * last entry of the supplied word colors, or white by default. setSelectedColor can change that
 * color later and redraws the rows.
 */
package com.syvirio.widget.widgets.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.ImageLoader;
import com.syvirio.widget.widgets.R;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.WeatherTotalBean;

import java.util.List;

public class DailyWeatherAdapter extends ArrayAdapter<WeatherTotalBean.DailyWeatherBean> {

    /**
     * Layout resource inflated for every row; the same id is also handed to ArrayAdapter.
     */
    private int layoutId;
    private int selectedColor = android.graphics.Color.WHITE;

    public DailyWeatherAdapter(
            Context context,
            int resource,
            List<WeatherTotalBean.DailyWeatherBean> objects,
            List<HomeWidgetInfo.WordsColorDTO> wordsColor) {
        super(context, resource, objects);
        this.layoutId = resource;
        // A null or empty word color list keeps the white default. Color.parseColor throws
        // IllegalArgumentException if the last entry's string is not a color it can parse.
        if (wordsColor != null && !wordsColor.isEmpty()) {
            HomeWidgetInfo.WordsColorDTO color = wordsColor.get(wordsColor.size() - 1);
            this.selectedColor = Color.parseColor(color.getWord_color());
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String week;
        long currentTime = System.currentTimeMillis();
        // Row 0 gets the fixed label "明天", so row n is dated n + 1 days after now. For example,
        // position 2 formats currentTime plus 3 × 86,400,000 ms with pattern "E".
        if (position == 0) {
            week = "明天";
        } else {
            long time = position > 0 ? (position + 1) * 24 * 3600 * 1000 + currentTime : currentTime;
            // position + 1: 去除今日
            week = DateUtils.formatTime(time, "E");
        }

        WeatherTotalBean.DailyWeatherBean info = this.getItem(position);
        // A new row is inflated from layoutId on every call, and convertView is not used.
        View view = LayoutInflater.from(this.getContext()).inflate(this.layoutId, parent, false);

        TextView day = (TextView) view.findViewById(R.id.tv_day);
        day.setText(week + "");
        day.setTextColor(selectedColor);

        ImageView weather = (ImageView) view.findViewById(R.id.iv_weather);
        ImageLoader.loadImage(info.weather_image, weather);

        TextView temp = (TextView) view.findViewById(R.id.tv_temp);
        // Low comes before high; for example, low 12 and high 20 give "12°-20°".
        temp.setText(info.temperature_low + "°-" + info.temperature_high + "°");
        temp.setTextColor(selectedColor);

        return view;
    }
}
