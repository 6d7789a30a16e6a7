/*
 * Binds each JwxsModel to a row of item_time5 through BaseQuickAdapter: an icon, a time label and
 * a temperature with "°C" appended.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.JwxsModel;
import com.weather.forecast.app.R;

public class Time5Adapter extends BaseQuickAdapter <JwxsModel, BaseViewHolder>{
    @Override
    protected void convert(BaseViewHolder baseViewHolder, JwxsModel myWeatherInfoBean) {
        // getIcnum is passed to setImageResource, so it must be a drawable resource id.
        baseViewHolder.setImageResource(R.id.iv_tq,myWeatherInfoBean.getIcnum());
        baseViewHolder.setText(R.id.tv_timeweek,myWeatherInfoBean.getTime());
        // The value is joined by string concatenation, so a value of 23 shows as "23°C".
        baseViewHolder.setText(R.id.tv_wd,myWeatherInfoBean.getWd()+"°C");
    }

    /**
     * Each row is inflated from item_time5, which holds iv_tq, tv_timeweek and tv_wd.
     */
    protected Time5Adapter() {
        super(R.layout.item_time5);
    }
}
