/*
 * Lazily created singleton that hands service interfaces on to RetrofitClient; a null class yields
 * null instead of a service.
 */
package com.syvirio.widget.common.net;

/**
 * 描述：接口代理 在这里创建获取 retrofit
 */
public class ApiServiceProvider {

  private static class Holder{
      private static final  ApiServiceProvider instance = new  ApiServiceProvider();
  }


    public static ApiServiceProvider getInstance() {

      return Holder.instance;
    }

    public <S> S createService(Class<S> serviceClazz) {
        if (serviceClazz != null) {
            return RetrofitClient.getInstance().createService(serviceClazz);
        }
        return null;
    }
}
