/*
 * Fills a TreadmillInfoModel with the manufacturer, name and image for a device model. It first
 * looks in the local Treadmil_db, which is created lazily on first use. If findTreadmilDB finds no
 * local row, it starts UploadData in the background, which sends the model and serial to the
 * server and stores any returned details in the database. The caller's TreadmillInfoModel is not
 * filled on that path.
 */
package com.lib.bluetooth.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.lib.bluetooth.BleNetConnect;
import com.lib.bluetooth.bean.ThreadmilModel;
import com.lib.bluetooth.bean.TreadmillInfoModel;
import com.lib.bluetooth.db.Treadmil_db;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class BlueToothUtility {

	private Context context;
	private Treadmil_db treadmillDb;

	public BlueToothUtility(Context context) {
		this.context = context;
	}


	// 根据机型去查询本地数据库
	public void setTreadmilDB(String model, TreadmillInfoModel agent) {
		// The database is created on first use and then reused by both lookup methods.
		if (treadmillDb == null)
			treadmillDb = new Treadmil_db(context);

		ThreadmilModel cached = treadmillDb.queryObj(model);

		// On a miss, the method returns and leaves the agent untouched.
		if (cached == null || cached.equals("")) {
			return;
		}
		String image = cached.getImage();
		String factory = cached.getManufacturer();
		String name = cached.getName();
		// Null and empty values are both stored as an empty string, so the agent never receives
		// null from here.
		if (factory == null || factory.equals("")) {
			agent.setFactory("");
		} else {
			agent.setFactory(factory);
		}
		if (name == null || name.equals("")) {
			agent.setName("");
		} else {
			agent.setName(name);
		}
		if (image == null || image.equals("")) {
			agent.setImage("");
		} else {
			agent.setImage(image);
		}
	}

	//根据机型去查询本地数据库,本地没有则上传设备信息
	public void findTreadmilDB(String model, String serial, TreadmillInfoModel agent) {
		if (treadmillDb == null)
			treadmillDb = new Treadmil_db(context);
	
		ThreadmilModel cached = treadmillDb.queryObj(model);
		// On a miss, the model and serial are passed as params[0] and params[1] of doInBackground.
		if (cached == null || cached.equals("")) {
			//如果本地没有,上传设备信息
			new UploadData().execute(model, serial);
		} else {
			String image = cached.getImage();
			String factory = cached.getManufacturer();
			String name = cached.getName();
			if (factory == null || factory.equals("")) {
				agent.setFactory("");
			} else {
				agent.setFactory(factory);
			}
			if (name == null || name.equals("")) {
				agent.setName("");
			} else {
				agent.setName(name);
			}
			if (image == null || image.equals("")) {
				agent.setImage("");
			} else {
				agent.setImage(image);
			}
		}
		

		
	}

	/**
	 * Runs on an AsyncTask worker thread. It expects exactly the model and serial as its arguments
	 * and always returns null.
	 */
	private class UploadData extends AsyncTask<String, Void, String> {
		String response = "";

		@Override
		protected String doInBackground(String... params) {
			BleNetConnect net = new BleNetConnect(context);
			// With no usable network, nothing is sent or stored.
			if (net.isNetOpen() && net.isNetAvailable()) {
				List<NameValuePair> form = new ArrayList<NameValuePair>();
				form.add(new BasicNameValuePair("model", params[0]));
				form.add(new BasicNameValuePair("serial", params[1]));

				response = net.sendHttp("device.php?method=getdetail", form);
				if (response != null) {
					try {
						JSONObject obj = new JSONObject(response);
						// A response containing an "err" key is ignored. Otherwise, each missing
						// key below defaults to an empty string.
						if (!obj.has("err")) {
							String model = "";
							if (obj.has("model")) {
								model = obj.getString("model");
							}
							String manufacturer = "";
							if (obj.has("manufacturer")) {
								manufacturer = obj.getString("manufacturer");
							}
							String name = "";
							if (obj.has("name")) {
								name = obj.getString("name");
							}
							String remark = "";
							if (obj.has("remark")) {
								remark = obj.getString("remark");
							}
							String url = "";
							if (obj.has("url")) {
								url = obj.getString("url");
							}
							String paramsValue = "";
							if (obj.has("params")) {
								paramsValue = obj.getString("params");
							}
							String image = "";
							if (obj.has("image")) {
								image = obj.getString("image");
							}

							// Uses a fresh Treadmil_db on the worker thread instead of the outer
							// treadmillDb field.
							Treadmil_db db = new Treadmil_db(context);
							// The argument order is model, url, image, name, manufacturer, remark,
							// params, which is not the order the fields are read above.
							db.add(model, url, image, name, manufacturer,
									remark, paramsValue);

						}
					} catch (Exception e) {
						// A body that is not valid JSON, or any other failure, is only printed,
						// and no row is added.
						e.printStackTrace();
					}

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Adds nothing beyond super, so the result never reaches the TreadmillInfoModel passed
			// to findTreadmilDB.
			super.onPostExecute(result);

		}
	}
	

}
