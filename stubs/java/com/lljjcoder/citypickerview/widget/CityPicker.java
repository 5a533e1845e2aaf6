// Stand-in for com.lljjcoder.citypickerview.widget.CityPicker (liji.library.dev:citypickerview 1.x): a dialog
// with province / city / district lists read from the data file /citypicker/cities.txt; styling is ignored.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {
    private final Builder builder;
    private final Map<String, Map<String, List<String>>> data = new LinkedHashMap<>();
    private OnCityItemClickListener listener;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;

    private CityPicker(Builder builder) {
        this.builder = builder;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/citypicker/cities.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.trim().split("\\s+");
                if (f.length < 3 || f[0].startsWith("#")) {
                    continue;
                }
                if (!data.containsKey(f[0])) {
                    data.put(f[0], new LinkedHashMap<String, List<String>>());
                }
                data.get(f[0]).put(f[1], Arrays.asList(f).subList(2, f.length));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context ctx = builder.context;
        float dp = ctx.getResources().getDisplayMetrics().density;
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(ctx, "取消", dp);
        TextView title = text(ctx, builder.title, dp);
        TextView confirm = text(ctx, "确定", dp);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(ctx);
        root.addView(lists, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (builder.visibleItems * 48 * dp)));
        provinceList = list(ctx, lists);
        cityList = list(ctx, lists);
        districtList = list(ctx, lists);
        if (builder.onlyShowProvinceAndCity) {
            districtList.setVisibility(View.GONE);
        }

        fill(provinceList, data.keySet(), builder.province);
        fillCities(builder.city, builder.district);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fillCities(null, null);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fill(districtList, districts(), null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The library's listener always gets four values (province, city, district, postal
                // code), with an empty district when only province and city are shown. This stub
                // passes two values in that mode and three otherwise, with no postal code, so
                // reading index 2 in two-level mode, or index 3 at any time, fails here.
                if (builder.onlyShowProvinceAndCity) {
                    listener.onSelected(checked(provinceList), checked(cityList));
                } else {
                    listener.onSelected(checked(provinceList), checked(cityList), checked(districtList));
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void fillCities(String city, String district) {
        fill(cityList, data.get(checked(provinceList)).keySet(), city);
        fill(districtList, districts(), district);
    }

    private List<String> districts() {
        return data.get(checked(provinceList)).get(checked(cityList));
    }

    /** Shows the items and checks the wanted one, or the first when it is absent. */
    private void fill(ListView lv, Collection<String> items, String wanted) {
        List<String> list = new ArrayList<>(items);
        lv.setAdapter(new ArrayAdapter<>(lv.getContext(), android.R.layout.simple_list_item_single_choice, list));
        int i = Math.max(0, list.indexOf(wanted));
        lv.setItemChecked(i, true);
        lv.setSelection(i);
    }

    private static String checked(ListView lv) {
        return (String) lv.getItemAtPosition(lv.getCheckedItemPosition());
    }

    private static ListView list(Context ctx, LinearLayout parent) {
        ListView lv = new ListView(ctx);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(lv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return lv;
    }

    private static TextView text(Context ctx, String s, float dp) {
        TextView tv = new TextView(ctx);
        tv.setText(s);
        tv.setTextSize(16);
        tv.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return tv;
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    public static class Builder {
        private final Context context;
        private String title = "选择地区";
        private String province;
        private String city;
        private String district;
        private int visibleItems = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItems = count;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        // Styling and wheel options of the original; a list has no use for them.
        public Builder textSize(int size) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
