package com.torsania.client.base.image;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 
 * Description类的一句话描述：显示图片的一些控制类
 */
public class ImageUtils {
	/**
	 * 注意：showImage方法显示的图片是原始图片，没有做处理
	 * @param con
	 * @param imageView
	 * @param imageUrl
     */
	public static void showImage(Context con, ImageView imageView, String imageUrl) {
		// The catch only covers exceptions thrown while setting up the request. A failed download
		// does not reach this catch.
		try{
			Picasso.with(con).load(imageUrl).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 显示原始图片带默认图
	 * @param con
	 * @param imageView
	 * @param imageUrl
	 * @param image
     */
	public static void showImage(Context con, ImageView imageView, String imageUrl, int image) {
		try {
			// The same resource is shown while the image loads and when loading fails.
			Picasso.with(con).load(imageUrl).placeholder(image).error(image).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 显示圆角图片
	 * @param con
	 * @param imageView
	 * @param imageUrl
	 * @param corners
     */
	public static void showFilletImage(Context con, ImageView imageView, String imageUrl, int corners) {
		if (imageUrl != null && imageUrl.startsWith("http://")) {
			imageUrl = "https://" + imageUrl.substring("http://".length());
		}
		try {
			Picasso.with(con).load(imageUrl).transform(new PicassoRoundTransform(corners)).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 显示圆角图片带默认图
	 * @param con
	 * @param imageView
	 * @param imageUrl
	 * @param defImage
	 * @param corners
     */
	public static void showFilletImage(Context con, ImageView imageView, String imageUrl, int defImage, int corners) {
		try {
			Picasso.with(con).load(imageUrl).placeholder(defImage).error(defImage).transform(new PicassoRoundTransform(corners)).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 显示圆形图片
	 * @param con
	 * @param imageView
	 * @param imageUrl
     */
	public static void showRoundImage(Context con, ImageView imageView, String imageUrl) {
		try{
			Picasso.with(con).load(imageUrl).transform(new CircleTransform()).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * 显示圆形图片带默认图
	 * @param con
	 * @param imageView
	 * @param imageUrl
     */
	public static void showRoundImage(Context con, ImageView imageView, String imageUrl, int image) {
		try {
			Picasso.with(con).load(imageUrl).placeholder(image).error(image).transform(new CircleTransform()).into(imageView);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

}
