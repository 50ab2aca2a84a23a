/*
 * Receives a request's result: response text, failure, then completion.
 */
package com.torsania.client.base.http;

/**
 * 
 * Description类的一句话描述：Http请求接口
 */
public interface MyIAsynTask {
	//更新界面
	void updateUI(String json);

	//请求失败
	void error(Throwable error);

    void onFinish();
}
