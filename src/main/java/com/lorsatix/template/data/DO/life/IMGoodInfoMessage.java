/*
 * Holds one goods message (speaker, goods id and name, title, market and union prices, picture and
 * timestamp) and moves it two ways. encode turns the fields into UTF-8 JSON bytes, and the byte[]
 * constructor parses such bytes back. Separately, writeToParcel and the Parcel constructor carry
 * the same eight fields across an Android Parcel. The two paths are independent: JSON matches
 * fields by key, so key order does not matter, but the Parcel path has no keys and depends only on
 * reading fields in the order they were written.
 */
package com.lorsatix.template.data.DO.life;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lorsatix.template.data.utils.ParcelUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ParcelCreator")
public class IMGoodInfoMessage implements Parcelable {

    private String creatBy;  //发言人

    private String goodId;     //商品ID

    private String goodName;   //商品名称

    private String content;   //标题

    /**
     * Boxed Double, so a price can be null; the byte[] constructor leaves it null when the JSON
     * has no "price" key.
     */
    private Double price;      //市场价

    private Double salePrice;  //工会价

    private String imgPic;    //图片

    private String timestamp; //时间戳


    public String getCreatBy() {
        return creatBy;
    }

    public void setCreatBy(String creatBy) {
        this.creatBy = creatBy;
    }

    /**
     * Returns goodId, which encode stores under the JSON key "goodId" even though the accessor is
     * named getId.
     */
    public String getId() {
        return goodId;
    }

    public void setId(String goodId) {
        this.goodId = goodId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns goodName, stored under the JSON key "goodName".
     */
    public String getName() {
        return goodName;
    }

    public void setName(String goodName) {
        this.goodName = goodName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getImgPic() {
        return imgPic;
    }

    public void setImgPic(String imgPic) {
        this.imgPic = imgPic;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Builds a JSONObject from all eight fields and returns its UTF-8 bytes for the byte[]
     * constructor to read. Android's JSONObject.put drops a key whose value is null, so null
     * fields are absent from the output. If a put throws, for example for a NaN price at the
     * "price" put, the later puts are skipped, but the partly filled object is still encoded.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("creatBy", creatBy);
            jsonObj.put("goodId", goodId);
            jsonObj.put("content", content);
            jsonObj.put("goodName", goodName);
            jsonObj.put("price", price);
            jsonObj.put("salePrice", salePrice);
            jsonObj.put("imgPic", imgPic);
            jsonObj.put("timestamp", timestamp);
            // Runs only after every put succeeded, and logs the whole payload at error level each
            // time.
            Log.e("IMGoodInfoMessage===", "" + jsonObj.toString());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when UTF-8 encoding throws, so callers can receive null here.
        return null;
    }


    /**
     * 初始化数据.
     */
    public IMGoodInfoMessage(byte[] data) {

        // Decodes the bytes as UTF-8 and assigns only the fields whose keys are present. A missing
        // key leaves its field null, which mirrors encode omitting null fields.
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }

        try {
            // Invalid JSON throws here and is caught below, so every field stays null; the opt*
            // reads after this line do not throw.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("creatBy"))
                this.creatBy = jsonObj.optString("creatBy");
            if (jsonObj.has("content"))
                this.content = jsonObj.optString("content");
            if (jsonObj.has("goodId"))
                this.goodId = jsonObj.optString("goodId");
            if (jsonObj.has("goodName"))
                this.goodName = jsonObj.optString("goodName");
            // optDouble yields NaN when the value is present but not numeric, so "price":"abc"
            // gives price = NaN rather than null.
            if (jsonObj.has("price"))
                this.price = jsonObj.optDouble("price");
            if (jsonObj.has("salePrice"))
                this.salePrice = jsonObj.optDouble("salePrice");
            if (jsonObj.has("imgPic"))
                this.imgPic = jsonObj.optString("imgPic");
            if (jsonObj.has("timestamp"))
                this.timestamp = jsonObj.optString("timestamp");
        } catch (JSONException e) {
            Log.e("IMGoodInfoMessage===result", "JSONException" + e.getMessage());
        }

    }


    /**
     * The parameter order (creatBy, goodId, timestamp, goodName, content, price, salePrice,
     * imgPic) differs from both the field order and the Parcel order, so callers must match
     * arguments to this signature.
     */
    public IMGoodInfoMessage(String creatBy,String goodId, String timestamp, String goodName, String content, Double price, Double salePrice, String imgPic) {
        this.creatBy=creatBy;
        this.goodId = goodId;
        this.timestamp = timestamp;
        this.goodName = goodName;
        this.content = content;
        this.price = price;
        this.salePrice=salePrice;
        this.imgPic=imgPic;
    }


    //Parcelable 接口方法
    public static final Creator<IMGoodInfoMessage> CREATOR
            = new Creator<IMGoodInfoMessage>() {
        @Override
        public IMGoodInfoMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads in writeToParcel's order.
            return new IMGoodInfoMessage(source);
        }

        @Override
        public IMGoodInfoMessage[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new IMGoodInfoMessage[size];
        }
    };

    /**
     * Reads the eight fields through ParcelUtils in exactly writeToParcel's sequence: creatBy,
     * goodId, content, goodName, price, salePrice, imgPic, timestamp. Reordering one side without
     * the other shifts every later value into the wrong field.
     */
    public IMGoodInfoMessage(Parcel in) {
        creatBy=ParcelUtils.readString(in);
        goodId = ParcelUtils.readString(in);
        content = ParcelUtils.readString(in);
        goodName = ParcelUtils.readString(in);
        price = ParcelUtils.readDouble(in);
        salePrice=ParcelUtils.readDouble(in);
        imgPic=ParcelUtils.readString(in);
        timestamp = ParcelUtils.readString(in);
    }

    /**
     * 打包.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This order is the contract with the Parcel constructor; flags is not used.
        ParcelUtils.writeString(dest, creatBy);
        ParcelUtils.writeString(dest, goodId);
        ParcelUtils.writeString(dest, content);
        ParcelUtils.writeString(dest, goodName);
        ParcelUtils.writeDouble(dest, price);
        ParcelUtils.writeDouble(dest, salePrice);
        ParcelUtils.writeString(dest, imgPic);
        ParcelUtils.writeString(dest, timestamp);

    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

}
