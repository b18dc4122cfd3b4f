/*
 * Keeps a list of pending payment orders in an encrypted file under the app's files directory and
 * polls the server for each one on the main thread. saveOrder and removeOrder each read the whole
 * list through loadOrders, change it, and overwrite the file with serializeOrders, so the file
 * always holds the full current list. startQuery and startQueries post OrderQueryTask runnables on
 * a main-looper handler through scheduleQuery. Each task then calls back into scheduleQuery to
 * retry, or into removeOrder once the order is settled. The single instance keeps the context from
 * the first getInstance call, and every file path is built from that context.
 */
package com.ck.module.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ck.framework.log.LogUtils;
import com.ck.framework.util.CipherUtil;
import com.ck.sdk.payinfo.PayInfoBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderPayHelper {

    static final String TAG = "PayUtils";

    private static volatile OrderPayHelper instance;
    /**
     * Monitor for the double-checked creation in getInstance; an empty array is enough because
     * only its identity is used.
     */
    private static byte[] LOCK = new byte[0];

    Context context;
    private Handler handler;

    private static final String ORDERS_FILE = "orders.config";
    private static final String ORDERS_DIR = "ck_orders";

    private OrderPayHelper(Context context) {
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * Contexts passed after the first call are ignored, because the static instance is never
     * reset; the first context decides where orders are stored.
     */
    public static OrderPayHelper getInstance(Context context){
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new OrderPayHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * 将订单列表序列化为JSON并加密，返回加密后的字符串
     *
     * @param orderList 待序列化的订单列表
     * @return 加密后的字符串，列表为空或出错时返回空串
     */
    private String serializeOrders(List<PayInfoBean> orderList) {

        JSONObject obj;
        try {
            // A null or empty list falls through to return "", so removing the last order leaves
            // an empty file, which loadOrders reads back as null.
            if (orderList != null && orderList.size() > 0) {
                obj = new JSONObject();

                JSONArray array = new JSONArray();

                for (int i = 0; i < orderList.size(); i++) {
                    JSONObject objInArr = new JSONObject();
                    // Only the order number and money are stored, so beans rebuilt by parseOrders
                    // carry just these two fields.
                    objInArr.put("order_no", orderList.get(i).getOrderNo());
                    objInArr.put("money", orderList.get(i).getMoney());
                    array.put(objInArr);
                }

                obj.put("order", array);

                // The JSON has the shape {"order":[{"order_no":..,"money":..}]} and is encrypted
                // with ORDERS_FILE as the second argument; parseOrders passes the same value to
                // decrypt it.
                return CipherUtil.encrypt(obj.toString(), ORDERS_FILE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 将加密的订单字符串解密并反序列化为订单列表
     *
     * @param serOrderJson 待解析的加密字符串
     * @return 订单列表，解析失败时返回null
     */
    private List<PayInfoBean> parseOrders(String serOrderJson) {

        JSONObject objWrapper;

        try {
            // Any decrypt, JSON or missing-key error lands in the catch and yields null rather
            // than a partial list; saveOrder treats null as an empty list and removeOrder stops.
            objWrapper = new JSONObject(CipherUtil.decrypt(serOrderJson, ORDERS_FILE));
            List<PayInfoBean> orderList = new ArrayList<>();
            JSONArray array = objWrapper.getJSONArray("order");

            for (int i = 0; i < array.length(); i++) {
                JSONObject objInArr = array.getJSONObject(i);
                PayInfoBean orderEntity = new PayInfoBean();
                orderEntity.setOrderNo(objInArr.getString("order_no"));
                orderEntity.setMoney(objInArr.getString("money"));
                orderList.add(orderEntity);
            }

            return orderList;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    // 10秒后查询一次订单，剩余次数用完后不再查询
    final void scheduleQuery(Context context, int retriesLeft, PayInfoBean payInfoEntity, String orderNo, boolean isFromLoading) {
        // Each call posts one task holding retriesLeft - 1, and that task passes its count back
        // here to retry. Example: startQuery passes 30, so tasks run with 29, 28 ... 0, about 10
        // seconds apart. The task holding 0 calls here with 0 and nothing is posted, giving 30
        // queries in all.
        if (retriesLeft >= 1) {
            handler.postDelayed(new OrderQueryTask(this, context, payInfoEntity, orderNo, isFromLoading, retriesLeft - 1), 10 * 1000);
        }
    }

    private String getOrdersDir() {
        File dirFile = new File(context.getFilesDir() + File.separator + ORDERS_DIR);
        try {
            // The result of mkdirs is not checked, so the path is returned even when the directory
            // could not be made.
            if (!dirFile.exists() && !dirFile.isFile()) {
                dirFile.mkdirs();
            }
            return dirFile.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private File getOrdersFile() {
        File file = new File(getOrdersDir() + File.separator + ORDERS_FILE);

        try {
            // Because the file is created here, the exists check in loadOrders passes even on
            // first use, and a new empty file reads back as "" and so as null.
            if (!file.exists()) {
                file.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    public void saveOrder(Context context, PayInfoBean payInfoBeanEntity) {
        // The context argument is not read; the file path comes from the context the instance was
        // built with.
        List<PayInfoBean> list = loadOrders(context);
        if (list == null) {
            list = new ArrayList<>();
        }

        // There is no duplicate check, so saving an order number twice stores two entries, and
        // removeOrder later drops both.
        list.add(payInfoBeanEntity);
        LogUtils.logInfoTagged(TAG, "添加List：" + list);
        FileWriter writer = null;

        try {
            File ordersFile = getOrdersFile();
            // Append is false, so the file is replaced by the fully re-serialized list.
            if (ordersFile.exists()) {
                writer = new FileWriter(ordersFile.getAbsolutePath(), false);
                writer.write(serializeOrders(list));
                writer.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void removeOrder(Context context, String orderNo) {
        List<PayInfoBean> list = loadOrders(context);
        List<PayInfoBean> newList = new ArrayList<>();

        if (list == null) {
            return;
        }
        for (PayInfoBean payInfoEntity : list) {
            // Keeps every entry whose number differs, so all entries matching orderNo are dropped,
            // and an unknown orderNo rewrites the file unchanged.
            if (!payInfoEntity.getOrderNo().equals(orderNo)) {
                newList.add(payInfoEntity);
            }
        }

        LogUtils.logInfoTagged(TAG, "当前删除订单号：" + orderNo);
        LogUtils.logInfoTagged(TAG, "剩余订单数量：" + newList.size());

        FileWriter writer = null;

        try {
            File file = getOrdersFile();
            if (file.exists()) {
                String newJson = serializeOrders(newList);
                writer = new FileWriter(file.getAbsolutePath(), false);
                writer.write(newJson);
                writer.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startQuery(PayInfoBean payInfoBeanEntity, boolean isLoading) {
        // Starts a 30-query chain; scheduleQuery shows how the count runs down.
        scheduleQuery(context, 30, payInfoBeanEntity, payInfoBeanEntity.getOrderNo(), isLoading);
    }

    public void startQueries(List<PayInfoBean> list, boolean isLoading) {

        if (list == null || list.size() == 0) {
            return;
        }

        LogUtils.logInfoTagged(TAG, "当前订单数量：" + list.size());

        for (PayInfoBean orderEntity : list) {
            String orderNo = orderEntity.getOrderNo();
            String subject = orderEntity.getMoney();

            // Only one query per order: its task carries 0 retries. A failed query with isLoading
            // true therefore schedules nothing further and leaves the order saved, while with
            // false it removes the order.
            scheduleQuery(context, 1, orderEntity, orderNo, isLoading);
        }
    }

    public boolean hasOrdersFile() {
        // This does not create the file itself, but any earlier load, save or remove goes through
        // getOrdersFile, which does.
        File file = new File(getOrdersDir() + File.separator + ORDERS_FILE);
        try {
            if (file.exists()) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    public List<PayInfoBean> loadOrders(Context context) {

        if (!getOrdersFile().exists()) {
            return null;
        }

        BufferedReader reader = null;
        String content = "";

        try {
            reader = new BufferedReader(new FileReader(getOrdersFile()));
            String line;
            while ((line = reader.readLine()) != null) {
                content += line;
            }
            reader.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // An empty or just-created file gives no orders instead of a decrypt error.
        if (content.equals("")) {
            return null;
        }

        // parseOrders runs once for the log and again for the return, so the content is decrypted
        // twice and two separate lists are built.
        LogUtils.logInfoTagged(TAG, "orders list: " + parseOrders(content));

        return parseOrders(content);
    }

    public void stopPolling() {
        LogUtils.logInfoTagged(TAG, "停止轮询订单");
        if (handler != null) {
            // Clears every runnable and message posted through this helper's handler, so no queued
            // order query that has not yet run will start.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
