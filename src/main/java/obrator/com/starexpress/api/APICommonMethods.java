/*
 * Static HTTP helpers for the app's JSON API. GET and POST send a request with a bearer token
 * through one shared Apache HttpClient and hand the status code to getValidStatusCodes. For the
 * accepted codes 200, 500 and 401 they return the response body as text. Every other outcome,
 * whether another status, a null body or an exception, comes back from ErrorsCustom as a
 * one-element JSON array holding ErrorCode, SystemErrorMessage and DisplayErrorMessage, so callers
 * always get a String and must inspect its content to tell a body from an error. FileUploader
 * posts a multipart form on a client of its own, and IsNetworkConnected checks connectivity.
 */
package obrator.com.starexpress.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import obrator.com.starexpress.util.staticUtilsMethods;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class APICommonMethods
{
    /**
     * DisplayErrorMessage for a response whose entity yields a null stream. It is always paired
     * with NullInputStreamCode.
     */
    private static final String NullInputStream =
            "Error getting response. Try Again";
    /**
     * DisplayErrorMessage for failures inside the app, such as exceptions thrown while sending,
     * reading or serializing. It is always paired with NullInputStreamCode.
     */
    private static final String AppInternalError = "Internal App Error. Try Again";
    /**
     * ErrorCode for every client-side failure. HTTP status codes lie in 100–599, so 1000 cannot be
     * confused with a status code that getValidStatusCodes puts into an error.
     */
    private static final int NullInputStreamCode = 1000;
    /**
     * Shared by GET and POST. It is created on the first of those calls and reused afterwards, so
     * each response's connection must be released, by reading the body or consuming it, before the
     * next request. FileUploader does not use it.
     */
    private static HttpClient httpclient = null;

    /**
     * Statuses whose body is handed back to the caller unchanged; getValidStatusCodes returns null
     * for exactly these. 500 and 401 are included, so a server error body reaches the caller the
     * same way a normal body does, and the caller has to parse it to tell them apart.
     */
    private static final int[] StatusCodesByTush = new int[]{200, 500,401};

    private static String GetBase64Auth(){
        return "Bearere " + Base64.encodeToString(":".getBytes(),Base64.NO_WRAP);
    }

    /**
     * True only when Android reports an active network that is connected. getActiveNetworkInfo
     * returns null when there is no default network, and that gives false. It says nothing about
     * whether the API host is reachable, and it needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean IsNetworkConnected(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Joins the lines without separators, because readLine strips line terminators. For example a
     * body of three lines "{", "\"a\":1" and "}" comes back as {"a":1}. On an IOException it
     * returns the ErrorsCustom JSON instead, which the caller can only tell apart from a body by
     * its content.
     */
    private static String convertInputStreamToString(InputStream inputStream)
    {
        // No charset is passed, so the bytes are decoded with the platform default.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inputStream));
        String line = "";
        String result = "";
        try
        {
            while ((line = bufferedReader.readLine()) != null)
                result += line;

            staticUtilsMethods.SysOutPrint("result : " + result);
            // Closing the stream after a full read releases the HTTP connection held by the
            // client.
            inputStream.close();
            return result;
        }
        catch (IOException e)
        {
            // Text read before the failure is discarded; only the error JSON is returned.
            return ErrorsCustom(NullInputStreamCode, e.getMessage(),
                    AppInternalError);
        }
        finally
        {
            // Runs on both the success and the IOException path. Closing the reader also closes
            // the wrapped stream, so the connection is released even when reading fails.
            try { bufferedReader.close(); } catch (IOException ignored) { }
        }
    }

    /**
     * Accepted statuses return the body text and any other status returns the error JSON from
     * getValidStatusCodes. Exceptions, including a response without an entity, return the
     * AppInternalError JSON carrying the exception message. For example a 404 yields an array
     * whose ErrorCode is 404, and an unreachable host makes execute throw, which yields ErrorCode
     * 1000.
     */
    public static String GET(String url, String apikey)
    {
        InputStream inputStream = null;
        HttpResponse httpResponse = null;
        try
        {
            if (httpclient == null)
                httpclient = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(url);

            httpGet.addHeader("Content-Type", "application/json; charset=utf-8");
            httpGet.addHeader("Authorization", "Bearer "+apikey);

            httpResponse = httpclient.execute(httpGet);
            StatusLine statusline = httpResponse.getStatusLine();
            int StatusCode = statusline.getStatusCode();
            // Null means the status is one of the accepted codes; any other value is already the
            // error string to return.
            String ValidCode = getValidStatusCodes(StatusCode);
            if (ValidCode == null)
            {
                // If the response has no entity this dereference throws, and the catch below turns
                // it into the AppInternalError JSON.
                inputStream = httpResponse.getEntity().getContent();
                // A null stream gets its own DisplayErrorMessage but the same ErrorCode 1000 as an
                // exception, so only the message text separates the two.
                if (inputStream != null)
                    return convertInputStreamToString(inputStream);
                else
                    return ErrorsCustom(NullInputStreamCode,
                            "Response is Null", NullInputStream);
            }
            else
            {
                // Drains the unread body so the connection of the shared client is released
                // cleanly before it is used again.
                if (httpResponse.getEntity() != null)
                    httpResponse.getEntity().consumeContent();
                return ValidCode;
            }
        }
        catch (Exception e)
        {
            // getLocalizedMessage can be null, and Log.d rejects a null message; String.valueOf
            // turns it into the text "null".
            Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
            return ErrorsCustom(NullInputStreamCode, e.getMessage(),
                    AppInternalError);
        }
    }


    /**
     * PostParam carries the target address under "url" and the body map under "param". A missing
     * "url" throws on toString and comes back as the AppInternalError JSON. Status handling and
     * return values are the same as in GET.
     */
    public static String POST(HashMap<Object,Object> PostParam,String apitoken)
    {
        InputStream inputStream = null;
        HttpResponse httpResponse = null;
        try
        {
            if (httpclient == null)
                httpclient = new DefaultHttpClient();
            String url=PostParam.get("url").toString();
            // The cast is checked against HashMap at run time, so a "param" value of any other
            // type throws ClassCastException and becomes error JSON.
            HashMap<Object,Object> passedParam=(HashMap<Object, Object>) PostParam.get("param");
            HttpPost httpPost = new HttpPost(url);

            httpPost.addHeader("Authorization","Bearer "+apitoken);

            httpPost.addHeader("Content-Type", "application/json; charset=utf-8");

            GsonBuilder gsonb = new GsonBuilder().disableHtmlEscaping();
            Gson gson = gsonb.create();
            // If "param" is absent, Gson serializes null as the four characters null, and that
            // becomes the request body.
            String passedJSON = gson.toJson(passedParam);
            Log.i("passedJSON",passedJSON);
            // Encodes the body as UTF-8, which matches the charset named in the Content-Type
            // header.
            HttpEntity httpEntity = new StringEntity(passedJSON, "utf-8");
            httpPost.setEntity(httpEntity);

            httpResponse = httpclient.execute(httpPost);
            StatusLine statusline = httpResponse.getStatusLine();
            int StatusCode = statusline.getStatusCode();
            String ValidCode = getValidStatusCodes(StatusCode);
            if (ValidCode == null)
            {
                inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null)
                    return convertInputStreamToString(inputStream);
                else
                    return ErrorsCustom(NullInputStreamCode,
                            "Response is Null", NullInputStream);
            }
            else
            {
                // Same drain as in GET, so the connection of the shared client is released before
                // the status error is returned.
                if (httpResponse.getEntity() != null)
                    httpResponse.getEntity().consumeContent();
                return ValidCode;
            }


        }
        catch (Exception e)
        {
            // Unlike GET, the exception is not logged here; only the returned JSON carries its
            // message.
            return ErrorsCustom(NullInputStreamCode, e.getMessage(),
                    AppInternalError);
        }
    }


    /**
     * Packs a code and two messages into a map and serializes it as a one-element JSON array, the
     * error shape every method here returns. HashMap keeps no key order, so callers must read the
     * fields by name. Example: ErrorsCustom(404, sys, "Not Found. Try again later.") gives
     * [{"ErrorCode":404,"SystemErrorMessage":sys,"DisplayErrorMessage":"Not Found. Try again
     * later."}] with its keys in any order. A null message is left out, because default Gson drops
     * null map values.
     */
    public static String ErrorsCustom(int ErrorCode, String SysMsg, String DisplayMsg)
    {
        HashMap<Object, Object> ErrorHashMap = new HashMap<Object, Object>();
        ErrorHashMap.put("ErrorCode", ErrorCode);
        ErrorHashMap.put("SystemErrorMessage", SysMsg);
        ErrorHashMap.put("DisplayErrorMessage", DisplayMsg);

        return ConvertToJsonArray(ErrorHashMap);
    }

    /**
     * The brackets wrap the single object, so the result always parses as a JSON array of length
     * one.
     */
    public static String ConvertToJsonArray(HashMap<Object, Object> hashMap)
    {
        Gson gson = new Gson();
        gson.toJson(hashMap);
        return "[" + gson.toJson(hashMap) + "]";
    }

    /**
     * Returns null for a status in StatusCodesByTush, which tells the caller to read the body;
     * otherwise returns ErrorsCustom JSON with the status as ErrorCode. Example: 500 is listed, so
     * null; 404 is not listed, so its case gives ErrorCode 404 with "Not Found. Try again later.";
     * 302 has no case, so it gets "UNKNOWN ERROR" with ErrorCode 302.
     */
    public static String getValidStatusCodes(int statuscode)
    {
        boolean found = false;
        // Linear scan of the accepted list; any match skips the switch entirely.
        for (int i = 0; i < StatusCodesByTush.length; i++)
        {
            if (statuscode == StatusCodesByTush[i])
            {
                found = true;
                break;
            }
        }
        if (!found)
        {

            // Only unlisted codes reach this switch, so a case here takes effect only while its
            // code is absent from StatusCodesByTush. Removing 200 or 401 from that array would
            // activate their cases below, while removing 500 would send it to the unknown-error
            // result, since 500 has no case.
            switch (statuscode) {
                // Success
                case 200:
                    return ErrorsCustom(statuscode, "Standard response for successful HTTP requests. The actual response will depend on the request method used. In a GET request, the response will contain an entity corresponding to the requested resource. In a POST request the response will contain an entity describing or containing the result of the action.", "OK.");
                // Success codes that are not in the accepted list still come back as error
                // objects; for example 201 yields ErrorCode 201 with DisplayErrorMessage
                // "Created.".
                case 201:
                    return ErrorsCustom(statuscode, "The request has been fulfilled and resulted in a new resource being created.",
                            "Created.");
                case 202:
                    return ErrorsCustom(statuscode, "The request has been accepted for processing, but the processing has not been completed. The request might or might not eventually be acted upon, as it might be disallowed when processing actually takes place.",
                            "Accepted.");
                case 203:
                    return ErrorsCustom(statuscode, "The server successfully processed the request, but is returning information that may be from another source.",
                            "Non-Authoritative Information.");
                case 204:
                    return ErrorsCustom(statuscode, "The server successfully processed the request, but is not returning any content. Usually used as a response to a successful delete request.",
                            "No Content.");
                case 205:
                    return ErrorsCustom(statuscode, "The server successfully processed the request, but is not returning any content. Unlike a 204 response, this response requires that the requester reset the document view.",
                            "Reset Content.");
                case 206:
                    return ErrorsCustom(statuscode, "The server is delivering only part of the resource due to a range header sent by the client. The range header is used by tools like wget to enable resuming of interrupted downloads, or split a download into multiple simultaneous streams.",
                            "Partial Content.");
                case 207:
                    return ErrorsCustom(statuscode, "The message body that follows is an XML message and can contain a number of separate response codes, depending on how many sub-requests were made.",
                            "Multi-Status.");
                case 208:
                    return ErrorsCustom(statuscode, "The members of a DAV binding have already been enumerated in a previous reply to this request, and are not being included again.",
                            "Already Reported");
                case 226:
                    return ErrorsCustom(statuscode, "The server has fulfilled a GET request for the resource, and the response is a representation of the result of one or more instance-manipulations applied to the current instance.",
                            "IM Used.");

                // Client error
                case 400:
                    return ErrorsCustom(statuscode, "The request cannot be fulfilled due to bad syntax.", "Bad Request. Try again later.");
                case 401:
                    return ErrorsCustom(statuscode, "The response must include a WWW-Authenticate header field containing a challenge applicable to the requested resource.", "Unauthorized. Try again later.");
                case 403:
                    return ErrorsCustom(statuscode, "The request was a valid request, but the server is refusing to respond to it. Unlike a 401 Unauthorized response, authenticating will make no difference.",
                            "Forbidden. Try again later.");
                case 404:
                    return ErrorsCustom(statuscode, "The requested resource could not be found but may be available again in the future. Subsequent requests by the client are permissible.",
                            "Not Found. Try again later.");
                case 405:
                    return ErrorsCustom(statuscode, "A request was made of a resource using a request method not supported by that resource.",
                            "Method Not Allowed. Try again later.");
                case 406:
                    return ErrorsCustom(statuscode, "The requested resource is only capable of generating content not acceptable according to the Accept headers sent in the request.",
                            "Not Acceptable. Try again later.");
                case 407:
                    return ErrorsCustom(statuscode, "The client must first authenticate itself with the proxy.",
                            "Proxy Authentication Required. Try again later.");
                case 408:
                    return ErrorsCustom(statuscode, "The server timed out waiting for the request. According to HTTP specifications:The client did not produce a request within the time that the server was prepared to wait. The client MAY repeat the request without modifications at any later time.",
                            "Request Timeout. Try again later.");
                case 409:
                    return ErrorsCustom(statuscode, "Indicates that the request could not be processed because of conflict in the request, such as an edit conflict in the case of multiple updates.",
                            "Conflict. Try again later.");
                case 410:
                    return ErrorsCustom(statuscode, "Indicates that the resource requested is no longer available and will not be available again. This should be used when a resource has been intentionally removed and the resource should be purged.",
                            "Gone. Try again later.");
                case 411:
                    return ErrorsCustom(statuscode, "The request did not specify the length of its content, which is required by the requested resource.",
                            "Length Required. Try again later.");
                case 412:
                    return ErrorsCustom(statuscode, "The server does not meet one of the preconditions that the requester put on the request.",
                            "Precondition Failed. Try again later.");
                case 413:
                    return ErrorsCustom(statuscode, "The request is larger than the server is willing or able to process.",
                            "Request Entity Too Large. Try again later.");
                case 414:
                    return ErrorsCustom(statuscode, "The URI provided was too long for the server to process. Often the result of too much data being encoded as a query-string of a GET request, in which case it should be converted to a POST request.",
                            "Request-URI Too Long. Try again later.");
                case 415:
                    return ErrorsCustom(statuscode, "The request entity has a media type which the server or resource does not support. For example, the client uploads an image as image/svg+xml, but the server requires that images use a different format.",
                            "Unsupported Media Type. Try again later.");
                case 416:
                    return ErrorsCustom(statuscode, "The client has asked for a portion of the file, but the server cannot supply that portion. For example, if the client asked for a part of the file that lies beyond the end of the file.",
                            "Requested Range Not Satisfiable. Try again later.");
                case 417:
                    return ErrorsCustom(statuscode, "The server cannot meet the requirements of the Expect request-header field.",
                            "Expectation Failed. Try again later.");
                case 418:
                    return ErrorsCustom(statuscode, "This code was defined in 1998 as one of the traditional IETF April Fools' jokes, in RFC 2324, Hyper Text Coffee Pot Control Protocol, and is not expected to be implemented by actual HTTP servers.",
                            "Error. Try again later.");
                case 419:
                    return ErrorsCustom(statuscode, "Not a part of the HTTP standard, 419 Authentication Timeout denotes that previously valid authentication has expired. It is used as an alternative to 401 Unauthorized in order to differentiate from otherwise authenticated clients being denied access to specific server resources.",
                            "Authentication Timeout. Try again later.");
                case 420:
                    return ErrorsCustom(statuscode, "Not part of the HTTP standard, but defined by Spring in the HttpStatus class to be used when a method failed. This status code is deprecated by Spring.",
                            "Method Failure (Spring Framework). Try again later.");
                case 422:
                    return ErrorsCustom(statuscode, "The request was well-formed but was unable to be followed due to semantic errors.",
                            "Unprocessable Entity. Try again later.");
                case 423:
                    return ErrorsCustom(statuscode, "The resource that is being accessed is locked.",
                            "Locked. Try again later.");
                case 424:
                    return ErrorsCustom(statuscode, "The request failed due to failure of a previous request.",
                            "Failed Dependency. Try again later.");
                case 426:
                    return ErrorsCustom(statuscode, "The client should switch to a different protocol such as TLS/1.0. ",
                            "Upgrade Required. Try again later.");
                case 428:
                    return ErrorsCustom(statuscode, "The origin server requires the request to be conditional. Intended to prevent the 'lost update' problem, where a client GETs a resource's state, modifies it, and PUTs it back to the server, when meanwhile a third party has modified the state on the server, leading to a conflict.",
                            "Precondition Required. Try again later.");
                case 429:
                    return ErrorsCustom(statuscode, "The user has sent too many requests in a given amount of time. Intended for use with rate limiting schemes.",
                            "Too Many Requests. Try again later.");
                case 431:
                    return ErrorsCustom(statuscode, "The server is unwilling to process the request because either an individual header field, or all the header fields collectively, are too large.",
                            "Request Header Fields Too Large. Try again later.");
                case 440:
                    return ErrorsCustom(statuscode, "A Microsoft extension. Indicates that your session has expired.",
                            "Login Timeout (Microsoft). Try again later.");
                case 444:
                    return ErrorsCustom(statuscode, "Used in Nginx logs to indicate that the server has returned no information to the client and closed the connection (useful as a deterrent for malware).",
                            "No Response (Nginx). Try again later.");
                case 449:
                    return ErrorsCustom(statuscode, "A Microsoft extension. The request should be retried after performing the appropriate action.",
                            "Retry With (Microsoft). Try again later.");
                case 450:
                    return ErrorsCustom(statuscode, "A Microsoft extension. This error is given when Windows Parental Controls are turned on and are blocking access to the given webpage.",
                            "Blocked by Windows Parental Controls (Microsoft). Try again later.");
                case 451:
                    return ErrorsCustom(statuscode, "Defined in the internet draft: A New HTTP Status Code for Legally-restricted Resources. Intended to be used when resource access is denied for legal reasons, e.g. censorship or government-mandated blocked access.",
                            "Unavailable For Legal Reasons (Internet draft). Try again later.");
                case 494:
                    return ErrorsCustom(statuscode, "Nginx internal code similar to 431 but it was introduced earlier in version 0.9.4.",
                            "Request Header Too Large. Try again later.");
                case 495:
                    return ErrorsCustom(statuscode, "Nginx internal code used when SSL client certificate error occurred to distinguish it from 4XX in a log and an error page redirection.",
                            "Cert Error (Nginx). Try again later.");
                case 496:
                    return ErrorsCustom(statuscode, "Nginx internal code used when client didn't provide certificate to distinguish it from 4XX in a log and an error page redirection.",
                            "No Cert (Nginx). Try again later.");
                case 497:
                    return ErrorsCustom(statuscode, "Nginx internal code used for the plain HTTP requests that are sent to HTTPS port to distinguish it from 4XX in a log and an error page redirection.",
                            "HTTP to HTTPS (Nginx). Try again later.");
                case 498:
                    return ErrorsCustom(statuscode, "Returned by ArcGIS for Server. A code of 498 indicates an expired or otherwise invalid token.",
                            "Token expired/invalid (Esri). Try again later.");
                case 499:
                    return ErrorsCustom(statuscode, "Used in Nginx logs to indicate when the connection has been closed by client while the server is still processing its request, making server unable to send a status code back.",
                            "Client Closed Request (Nginx). Try again later.");

                // Server error
                case 501:
                    return ErrorsCustom(statuscode, "The server either does not recognize the request method, or it lacks the ability to fulfill the request.",
                            "Not Implemented. Try again later.");
                case 502:
                    return ErrorsCustom(statuscode, "The server was acting as a gateway or proxy and received an invalid response from the upstream server.",
                            "Bad Gateway. Try again later.");
                case 503:
                    return ErrorsCustom(statuscode, "The server is currently unavailable (because it is overloaded or down for maintenance). Generally, this is a temporary state.",
                            "Service Unavailable. Try again later.");
                case 504:
                    return ErrorsCustom(statuscode, "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.",
                            "Gateway Timeout. Try again later.");
                case 505:
                    return ErrorsCustom(statuscode, "The server does not support the HTTP protocol version used in the request.",
                            "HTTP Version Not Supported. Try again later.");
                case 506:
                    return ErrorsCustom(statuscode, "Transparent content negotiation for the request results in a circular reference.",
                            "Variant Also Negotiates. Try again later.");
                case 507:
                    return ErrorsCustom(statuscode, "The server is unable to store the representation needed to complete the request.",
                            "Insufficient Storage. Try again later.");
                case 508:
                    return ErrorsCustom(statuscode, "The server detected an infinite loop while processing the request.",
                            "Loop Detected. Try again later.");
                case 509:
                    return ErrorsCustom(statuscode, "This status code is not specified in any RFCs. Its use is unknown.",
                            "Bandwidth Limit Exceeded. Try again later.");
                case 510:
                    return ErrorsCustom(statuscode, "Further extensions to the request are required for the server to fulfill it.",
                            "Not Extended. Try again later.");
                case 511:
                    return ErrorsCustom(statuscode, "The client needs to authenticate to gain network access. Intended for use by intercepting proxies used to control access to the network.",
                            "Network Authentication Required. Try again later.");
                case 598:
                    return ErrorsCustom(statuscode, "This status code is not specified in any RFCs, but is used by Microsoft HTTP proxies to signal a network read timeout behind the proxy to a client in front of the proxy.",
                            "Network read timeout error. Try again later.");
                case 599:
                    return ErrorsCustom(statuscode, "This status code is not specified in any RFCs, but is used by Microsoft HTTP proxies to signal a network connect timeout behind the proxy to a client in front of the proxy.",
                            "Network connect timeout error. Try again later.");


            }
            // Fallback for any unlisted code without a case, including redirects such as 301 and
            // numbers outside the HTTP range.
            return ErrorsCustom(statuscode, "UNKNOWN ERROR", "Unknown Error. Try again later.");
        }
        // Null signals an accepted status; GET and POST test for it before reading the body.
        return null;
    }



    /**
     * Sends filePath as the multipart part "uploaded_file" plus four text fields, using a fresh
     * client rather than the shared one. The response is only logged. The method returns an empty
     * string when the upload is sent, and the app's error shape, as POST does, when it fails with
     * an IOException.
     */
    public static String FileUploader(HashMap<Object,Object> PostParam,String apikey,File filePath){
        // PostParam and apikey are only logged. Neither is sent, because the target and every form
        // field are fixed below.
        Log.d("PostParam", PostParam + apikey);
        // A client of its own rather than httpclient; the finally block shuts it down after every
        // call, so nothing is reused between uploads.
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost("http://192.168.1.13:8082/api/V1/AddinstallationPhotos");
        Log.d("ServerPath", "Path http://192.168.1.13:8082/api/V1/AddinstallationPhotos");
        // FileBody only holds the File, and its bytes are read during execute. A missing or
        // unreadable file therefore surfaces there as an IOException.
        FileBody bin1 = new FileBody(filePath);
        Log.d("Enter", "Filebody complete "+bin1);
        MultipartEntity reqEntity = new MultipartEntity();
        try {
            reqEntity.addPart("uploaded_file", bin1);
            // The four text fields carry fixed literal values and do not depend on the arguments.
            reqEntity.addPart("m_inst_id", new StringBody("74"));
            reqEntity.addPart("m_scheduled_id", new StringBody("368"));
            reqEntity.addPart("f_photo_id", new StringBody("1"));
            reqEntity.addPart("usr_cd", new StringBody("39"));
            post.setEntity(reqEntity);
            Log.d("Enter", "Image send complete");
            // The response is neither read nor checked for its status, so any HTTP status, even
            // 404 or 500, leads to the empty-string return.
            HttpResponse response = client.execute(post);
            Log.d("response",""+response);
        } catch (UnsupportedEncodingException e) {
            // UnsupportedEncodingException and ClientProtocolException are both IOException
            // subclasses, and all three catches handle them the same way. Runtime exceptions are
            // not caught and propagate after the finally block runs.
            e.printStackTrace();
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        } catch (IOException e) {
            e.printStackTrace();
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        }
        finally {
            // Runs after success and after every caught or uncaught exception, closing this
            // client's connections.
            client.getConnectionManager().shutdown();
        }
        return "";
    }
}
