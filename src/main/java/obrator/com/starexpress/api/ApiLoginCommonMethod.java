/*
 * Sends HTTP GET and POST requests through one lazily created Apache HttpClient and returns every
 * outcome as a String: either the raw response body or a one-element JSON array describing an
 * error. Both request methods first pass the status code to getValidStatusCodes, which returns
 * null for the pass-through codes and an error array for any other code. Only when it returns null
 * is the body read by convertInputStreamToString. Client-side failures (exceptions, a null stream,
 * read errors) go through ErrorsCustom with code 1000, so callers must inspect the returned text
 * to tell a body from an error.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import obrator.com.starexpress.util.staticUtilsMethods;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * All members are static, so the client and the status list are shared by every caller in the
 * process.
 */
public class ApiLoginCommonMethod {
    /**
     * Shared by GET and POST; whichever of them runs first creates it, and every later request
     * reuses the same instance.
     */
    private static HttpClient httpclient = null;
    /**
     * Display text used when a response entity exists but gives no content stream.
     */
    private static final String NullInputStream = "Error getting response. Try Again";
    /**
     * Display text paired with any caught exception, including read failures inside
     * convertInputStreamToString.
     */
    private static final String AppInternalError = "Internal App Error. Try Again";
    /**
     * Code for every client-side failure; being four digits, it cannot be mistaken for a
     * three-digit HTTP status in the returned array.
     */
    private static final int NullInputStreamCode = 1000;
    /**
     * Statuses whose body is handed back to the caller; 500 and 401 are included, so their bodies
     * reach the caller the same way a 200 body does, with no error array.
     */
    private static final int[] StatusCodesByTush = {200, 500, 401} ;

    /**
     * Builds the Authorization value POST sends: a fixed prefix followed by the Base64 of the
     * bytes of a single colon. NO_WRAP keeps the encoding on one line so no newline ends up inside
     * the header.
     */
    private static String GetBase64Auth ()
    {
        byte[] byteArray = ":".getBytes();
        return "Bearere "+ Base64.encodeToString(byteArray,Base64.NO_WRAP);
    }
    /**
     * Returns true only when an active network exists and reports itself connected; a null from
     * getActiveNetworkInfo (no active network) gives false rather than an exception.
     */
    public static boolean IsNetworkConnected(Context mContext) {
        boolean networkStatus = false;

        ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected())
            networkStatus = true;

        return networkStatus;
    }

    /**
     * Reads the whole body line by line and joins the lines. readLine drops line terminators, so a
     * body made of the lines "a" and "b" comes back as "ab". On an IOException the partial text is
     * dropped and an error array with code 1000 and the exception message is returned instead.
     */
    private static String convertInputStreamToString(InputStream inputStream){
        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;

            staticUtilsMethods.SysOutPrint( "result : " + result);
            // Closing the fully read content stream lets the shared client release the connection
            // for the next request.
            inputStream.close();
        }catch (IOException e)
        {
            // The close is retried on failure and its own exception ignored, so the read error,
            // not a close error, is what gets reported.
            try { inputStream.close(); } catch (IOException ignored) { }
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        }
        return result;
    }

    // One Time Instantiation

    public static String GET(String url, String apikey){
        // Sends a GET to url with apikey as a Bearer token and returns the body or an error array.
        // Any exception from client creation through reading, such as an unreachable host, lands
        // in the catch at the end and becomes a code-1000 array.
        try {
            // Lazy creation: the first GET or POST builds the client, and both methods then reuse
            // it.
            if (httpclient == null)
                httpclient = new DefaultHttpClient();
            // make GET request to the given URL
            HttpGet httpGet = new HttpGet(url);
            httpGet.addHeader("Content-Type", "application/json; charset=utf-8");
            // add Swappy Bearer token to authorization header
            httpGet.addHeader("Authorization", "Bearer "+apikey);
            // Prints a fixed line to standard output on every GET; the token itself is not
            // printed.
            System.out.println("Swappy Bearer token set");

            // This call blocks until the server answers, so GET has to run off the UI thread.
            HttpResponse httpResponse = httpclient.execute(httpGet);
            StatusLine statusLine = httpResponse.getStatusLine();
            // Only the numeric status is used; the reason phrase is ignored.
            int statusCode = statusLine.getStatusCode();

            // This check runs before the body is touched. Any code outside the pass-through list
            // returns its error array, and the body is discarded unread.
            String StatusFirstError = getValidStatusCodes(statusCode);
            if(StatusFirstError != null) { /* When First Error Contains some error message pass it */
                // consumeContent drains the body so the shared client's connection can serve the
                // next request.
                if (httpResponse.getEntity() != null)
                    httpResponse.getEntity().consumeContent();
                return StatusFirstError;
            }

            // If a pass-through response has no entity, getEntity() returns null and the resulting
            // NullPointerException is caught below, yielding the internal-error array.
            InputStream inputStream = httpResponse.getEntity().getContent();
            if(inputStream != null)
                return convertInputStreamToString(inputStream);
            else {
                // Reached when the entity exists but gives no stream; the result carries code 1000
                // with the fixed system text "Response is Null".
                return ErrorsCustom(NullInputStreamCode, "Response is Null", NullInputStream);
            }
        } catch (Exception e)
        {
            // String.valueOf turns a null message into the text "null", so the log line is always
            // written.
            Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
            // e.getMessage() becomes SystemErrorMessage, while the user-facing text for every
            // exception is AppInternalError.
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        }

    }

    /**
     * Expects PostParam to hold the target under the key "url" and the body map under the key
     * "param". The url value goes through toString, so a missing "url" key throws, and the final
     * catch returns that as a code-1000 array. The param map is sent as JSON, and the response
     * goes through the same status check and body reading as GET.
     */
    public static String POST(HashMap<Object, Object> PostParam) {
        InputStream inputStream = null;
        String url = "";
        HashMap<Object, Object> passedParam = null;

        try {

            if(httpclient == null)
                httpclient = new DefaultHttpClient();

            url = PostParam.get("url").toString();
            // Unchecked cast: a "param" value that is not a HashMap throws ClassCastException,
            // caught below; a missing "param" leaves passedParam null, which Gson writes as the
            // text null.
            passedParam = (HashMap<Object, Object>) PostParam.get("param");

            // 1. create HttpPost object
            HttpPost httpPost = new HttpPost(url);

            // Unlike GET, no caller-supplied token is used; the header value is the fixed one
            // built by GetBase64Auth.
            httpPost.addHeader("Authorization", GetBase64Auth());
            httpPost.addHeader("Content-Type", "application/json; charset=utf-8");

            // 2. convert hashmap to json object
            GsonBuilder gsonb = new GsonBuilder();
            // By default Gson writes characters such as <, >, & and = as Unicode escapes;
            // disabling that sends them literally in the body.
            gsonb.disableHtmlEscaping();
            Gson gson = gsonb.create();
            String passedJSON = gson.toJson(passedParam);

            // Only the length is logged, not the JSON itself.
            Log.i("passedJSON", "length " + passedJSON.length());

            // The explicit utf-8 charset makes the body bytes match the charset declared in the
            // Content-Type header.
            HttpEntity httpEntity =  new StringEntity( passedJSON,"utf-8");

            // 3. add json object to entity
            httpPost.setEntity(httpEntity);

            // 4. execute POST request to the given URL
            HttpResponse httpResponse = httpclient.execute(httpPost);
            // The status is read before the body, so an error status skips reading the body
            // entirely.
            StatusLine statusLine = httpResponse.getStatusLine();
            int statusCode = statusLine.getStatusCode();

            // Same status gate as GET: a non-null result replaces the body after the entity is
            // drained.
            String StatusFirstError = getValidStatusCodes(statusCode);
            if(StatusFirstError != null) { /* When First Error Contains some error message pass it */
                if (httpResponse.getEntity() != null)
                    httpResponse.getEntity().consumeContent();
                return StatusFirstError;
            }

            // As in GET, a missing entity on a pass-through status throws here and is reported by
            // the catch.
            inputStream = httpResponse.getEntity().getContent();
            // convert inputSteam to a string
            if(inputStream != null)
                return convertInputStreamToString(inputStream);
            else {
                // Entity present but stream null: code 1000 with the NullInputStream display text.
                return ErrorsCustom(NullInputStreamCode, "Response is Null", NullInputStream);
            }

        } catch (Exception e)
        {
            // Unlike GET, the exception is not logged; only its message reaches the returned
            // array.
            return ErrorsCustom(NullInputStreamCode, e.getMessage(), AppInternalError);
        }
    }

    /**
     * Builds the one error format used throughout: a JSON array holding one object with the keys
     * ErrorCode, SystemErrorMessage and DisplayErrorMessage. For example, ErrorsCustom(1000,
     * "Response is Null", NullInputStream) gives an array whose single object has ErrorCode 1000
     * and those two texts. HashMap does not guarantee the order of the keys.
     */
    public static String ErrorsCustom (int ErrorCode, String SysMsg, String DisplayMsg)
    {
        HashMap<Object, Object> ErrorHashMap = new HashMap<Object, Object>();
        // The int is boxed to Integer, so Gson writes it as a JSON number, not a string.
        ErrorHashMap.put("ErrorCode", ErrorCode);
        ErrorHashMap.put("SystemErrorMessage", SysMsg);
        ErrorHashMap.put("DisplayErrorMessage", DisplayMsg);
        return ConvertToJsonArray(ErrorHashMap);
    }

    /**
     * Wraps the map's JSON object in square brackets to make a one-element array; this Gson uses
     * default settings, so HTML characters are escaped here, unlike in POST.
     */
    public static String ConvertToJsonArray(HashMap<Object, Object> hashMap)
    {
        Gson gson = new Gson();
        gson.toJson( hashMap);
        return "["+gson.toJson(hashMap)+"]";
    }

    /**
     * Returns null when statusCode is in StatusCodesByTush, which tells the caller to read the
     * body; any other code gets an error array whose texts come from the switch. For example, 404
     * gives ErrorCode 404 with the display text "Not Found. Try again later.", and an unlisted
     * code such as 302 falls to the default with ErrorCode 302.
     */
    public static String getValidStatusCodes(int statusCode)
    {

        // By Default we are Assuming that Error Exists
        boolean ValidStatusExists = false;

        // Linear scan of the three-entry list; break stops at the first match.
        for (int i = 0; i < StatusCodesByTush.length; i++) {
            if(statusCode == StatusCodesByTush[i])
            {
                ValidStatusExists = true;
                break;
            }
        }

        // Listed codes return null here, before the switch is reached.
        if(ValidStatusExists)
            return null;

        String htmlResponse = "";
        // Cases differ only in their two texts; each builds the array through ErrorsCustom with
        // the received status as ErrorCode, so adding a case changes the messages but not the
        // shape callers parse.
        switch (statusCode)
        {
            case 200:
                htmlResponse = ErrorsCustom(statusCode, "Standard response for successful HTTP requests. The actual response will depend on the request method used. In a GET request, the response will contain an entity corresponding to the requested resource. In a POST request the response will contain an entity describing or containing the result of the action.", "OK.");
                break;
            // 2xx codes outside the pass-through list take this path too, so a 201 or 204 reply
            // returns an error array rather than its body.
            case 201:
                htmlResponse = ErrorsCustom(statusCode, "The request has been fulfilled and resulted in a new resource being created.", "Created.");
                break;
            case 202:
                htmlResponse = ErrorsCustom(statusCode, "The request has been accepted for processing, but the processing has not been completed. The request might or might not eventually be acted upon, as it might be disallowed when processing actually takes place.", "Accepted.");
                break;
            case 203:
                htmlResponse = ErrorsCustom(statusCode, "The server successfully processed the request, but is returning information that may be from another source.", "Non-Authoritative Information.");
                break;
            case 204:
                htmlResponse = ErrorsCustom(statusCode, "The server successfully processed the request, but is not returning any content. Usually used as a response to a successful delete request.", "No Content.");
                break;
            case 205:
                htmlResponse = ErrorsCustom(statusCode, "The server successfully processed the request, but is not returning any content. Unlike a 204 response, this response requires that the requester reset the document view.", "Reset Content.");
                break;
            case 206:
                htmlResponse = ErrorsCustom(statusCode, "The server is delivering only part of the resource due to a range header sent by the client. The range header is used by tools like wget to enable resuming of interrupted downloads, or split a download into multiple simultaneous streams.", "Partial Content.");
                break;
            case 207:
                htmlResponse = ErrorsCustom(statusCode, "The message body that follows is an XML message and can contain a number of separate response codes, depending on how many sub-requests were made.", "Multi-Status.");
                break;
            case 208:
                htmlResponse = ErrorsCustom(statusCode, "The members of a DAV binding have already been enumerated in a previous reply to this request, and are not being included again.", "Already Reported");
                break;
            case 226:
                htmlResponse = ErrorsCustom(statusCode, "The server has fulfilled a GET request for the resource, and the response is a representation of the result of one or more instance-manipulations applied to the current instance.", "IM Used.");
                break;
            // Client-error cases start here; each display text ends with the same retry hint.
            case 400:
                htmlResponse = ErrorsCustom(statusCode, "The request cannot be fulfilled due to bad syntax.", "Bad Request. Try again later.");
                break;
            case 401:
                htmlResponse = ErrorsCustom(statusCode, "The response must include a WWW-Authenticate header field containing a challenge applicable to the requested resource.", "Unauthorized. Try again later.");
                break;
            case 403:
                htmlResponse = ErrorsCustom(statusCode, "The request was a valid request, but the server is refusing to respond to it. Unlike a 401 Unauthorized response, authenticating will make no difference.", "Forbidden. Try again later.");
                break;
            case 404:
                htmlResponse = ErrorsCustom(statusCode, "The requested resource could not be found but may be available again in the future. Subsequent requests by the client are permissible.", "Not Found. Try again later.");
                break;
            case 405:
                htmlResponse = ErrorsCustom(statusCode, "A request was made of a resource using a request method not supported by that resource.", "Method Not Allowed. Try again later.");
                break;
            case 406:
                htmlResponse = ErrorsCustom(statusCode, "The requested resource is only capable of generating content not acceptable according to the Accept headers sent in the request.", "Not Acceptable. Try again later.");
                break;
            case 407:
                htmlResponse = ErrorsCustom(statusCode, "The client must first authenticate itself with the proxy.", "Proxy Authentication Required. Try again later.");
                break;
            case 408:
                htmlResponse = ErrorsCustom(statusCode, "The server timed out waiting for the request. According to HTTP specifications:The client did not produce a request within the time that the server was prepared to wait. The client MAY repeat the request without modifications at any later time.", "Request Timeout. Try again later.");
                break;
            case 409:
                htmlResponse = ErrorsCustom(statusCode, "Indicates that the request could not be processed because of conflict in the request, such as an edit conflict in the case of multiple updates.", "Conflict. Try again later.");
                break;
            case 410:
                htmlResponse = ErrorsCustom(statusCode, "Indicates that the resource requested is no longer available and will not be available again. This should be used when a resource has been intentionally removed and the resource should be purged.", "Gone. Try again later.");
                break;
            case 411:
                htmlResponse = ErrorsCustom(statusCode, "The request did not specify the length of its content, which is required by the requested resource.", "Length Required. Try again later.");
                break;
            case 412:
                htmlResponse = ErrorsCustom(statusCode, "The server does not meet one of the preconditions that the requester put on the request.", "Precondition Failed. Try again later.");
                break;
            case 413:
                htmlResponse = ErrorsCustom(statusCode, "The request is larger than the server is willing or able to process.", "Request Entity Too Large. Try again later.");
                break;
            case 414:
                htmlResponse = ErrorsCustom(statusCode, "The URI provided was too long for the server to process. Often the result of too much data being encoded as a query-string of a GET request, in which case it should be converted to a POST request.", "Request-URI Too Long. Try again later.");
                break;
            case 415:
                htmlResponse = ErrorsCustom(statusCode, "The request entity has a media type which the server or resource does not support. For example, the client uploads an image as image/svg+xml, but the server requires that images use a different format.", "Unsupported Media Type. Try again later.");
                break;
            case 416:
                htmlResponse = ErrorsCustom(statusCode, "The client has asked for a portion of the file, but the server cannot supply that portion. For example, if the client asked for a part of the file that lies beyond the end of the file.", "Requested Range Not Satisfiable. Try again later.");
                break;
            case 417:
                htmlResponse = ErrorsCustom(statusCode, "The server cannot meet the requirements of the Expect request-header field.", "Expectation Failed. Try again later.");
                break;
            case 418:
                htmlResponse = ErrorsCustom(statusCode, "This code was defined in 1998 as one of the traditional IETF April Fools' jokes, in RFC 2324, Hyper Text Coffee Pot Control Protocol, and is not expected to be implemented by actual HTTP servers.", "Error. Try again later.");
                break;
            // Non-standard codes are handled exactly like standard ones; only the stored texts
            // differ.
            case 419:
                htmlResponse = ErrorsCustom(statusCode, "Not a part of the HTTP standard, 419 Authentication Timeout denotes that previously valid authentication has expired. It is used as an alternative to 401 Unauthorized in order to differentiate from otherwise authenticated clients being denied access to specific server resources.", "Authentication Timeout. Try again later.");
                break;
            case 420:
                htmlResponse = ErrorsCustom(statusCode, "Not part of the HTTP standard, but defined by Spring in the HttpStatus class to be used when a method failed. This status code is deprecated by Spring.", "Method Failure (Spring Framework). Try again later.");
                break;
            case 422:
                htmlResponse = ErrorsCustom(statusCode, "The request was well-formed but was unable to be followed due to semantic errors.", "Unprocessable Entity. Try again later.");
                break;
            case 423:
                htmlResponse = ErrorsCustom(statusCode, "The resource that is being accessed is locked.", "Locked. Try again later.");
                break;
            case 424:
                htmlResponse = ErrorsCustom(statusCode, "The request failed due to failure of a previous request.", "Failed Dependency. Try again later.");
                break;
            case 426:
                htmlResponse = ErrorsCustom(statusCode, "The client should switch to a different protocol such as TLS/1.0. ", "Upgrade Required. Try again later.");
                break;
            case 428:
                htmlResponse = ErrorsCustom(statusCode, "The origin server requires the request to be conditional. Intended to prevent the 'lost update' problem, where a client GETs a resource's state, modifies it, and PUTs it back to the server, when meanwhile a third party has modified the state on the server, leading to a conflict.", "Precondition Required. Try again later.");
                break;
            case 429:
                htmlResponse = ErrorsCustom(statusCode, "The user has sent too many requests in a given amount of time. Intended for use with rate limiting schemes.", "Too Many Requests. Try again later.");
                break;
            case 431:
                htmlResponse = ErrorsCustom(statusCode, "The server is unwilling to process the request because either an individual header field, or all the header fields collectively, are too large.", "Request Header Fields Too Large. Try again later.");
                break;
            case 440:
                htmlResponse = ErrorsCustom(statusCode, "A Microsoft extension. Indicates that your session has expired.", "Login Timeout (Microsoft). Try again later.");
                break;
            case 444:
                htmlResponse = ErrorsCustom(statusCode, "Used in Nginx logs to indicate that the server has returned no information to the client and closed the connection (useful as a deterrent for malware).", "No Response (Nginx). Try again later.");
                break;
            case 449:
                htmlResponse = ErrorsCustom(statusCode, "A Microsoft extension. The request should be retried after performing the appropriate action.", "Retry With (Microsoft). Try again later.");
                break;
            case 450:
                htmlResponse = ErrorsCustom(statusCode, "A Microsoft extension. This error is given when Windows Parental Controls are turned on and are blocking access to the given webpage.", "Blocked by Windows Parental Controls (Microsoft). Try again later.");
                break;
            case 451:
                htmlResponse = ErrorsCustom(statusCode, "Defined in the internet draft: A New HTTP Status Code for Legally-restricted Resources. Intended to be used when resource access is denied for legal reasons, e.g. censorship or government-mandated blocked access.", "Unavailable For Legal Reasons (Internet draft). Try again later.");
                break;
            case 494:
                htmlResponse = ErrorsCustom(statusCode, "Nginx internal code similar to 431 but it was introduced earlier in version 0.9.4.", "Request Header Too Large. Try again later.");
                break;
            case 495:
                htmlResponse = ErrorsCustom(statusCode, "Nginx internal code used when SSL client certificate error occurred to distinguish it from 4XX in a log and an error page redirection.", "Cert Error (Nginx). Try again later.");
                break;
            case 496:
                htmlResponse = ErrorsCustom(statusCode, "Nginx internal code used when client didn't provide certificate to distinguish it from 4XX in a log and an error page redirection.", "No Cert (Nginx). Try again later.");
                break;
            case 497:
                htmlResponse = ErrorsCustom(statusCode, "Nginx internal code used for the plain HTTP requests that are sent to HTTPS port to distinguish it from 4XX in a log and an error page redirection.", "HTTP to HTTPS (Nginx). Try again later.");
                break;
            case 498:
                htmlResponse = ErrorsCustom(statusCode, "Returned by ArcGIS for Server. A code of 498 indicates an expired or otherwise invalid token.", "Token expired/invalid (Esri). Try again later.");
                break;
            case 499:
                htmlResponse = ErrorsCustom(statusCode, "Used in Nginx logs to indicate when the connection has been closed by client while the server is still processing its request, making server unable to send a status code back.", "Client Closed Request (Nginx). Try again later.");
                break;
            // 500 has no case here because it is in the pass-through list and returns null before
            // the switch.
            case 501:
                htmlResponse = ErrorsCustom(statusCode, "The server either does not recognize the request method, or it lacks the ability to fulfill the request.", "Not Implemented. Try again later.");
                break;
            case 502:
                htmlResponse = ErrorsCustom(statusCode, "The server was acting as a gateway or proxy and received an invalid response from the upstream server.", "Bad Gateway. Try again later.");
                break;
            case 503:
                htmlResponse = ErrorsCustom(statusCode, "The server is currently unavailable (because it is overloaded or down for maintenance). Generally, this is a temporary state.", "Service Unavailable. Try again later.");
                break;
            case 504:
                htmlResponse = ErrorsCustom(statusCode, "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.", "Gateway Timeout. Try again later.");
                break;
            case 505:
                htmlResponse = ErrorsCustom(statusCode, "The server does not support the HTTP protocol version used in the request.", "HTTP Version Not Supported. Try again later.");
                break;
            case 506:
                htmlResponse = ErrorsCustom(statusCode, "Transparent content negotiation for the request results in a circular reference.", "Variant Also Negotiates. Try again later.");
                break;
            case 507:
                htmlResponse = ErrorsCustom(statusCode, "The server is unable to store the representation needed to complete the request.", "Insufficient Storage. Try again later.");
                break;
            case 508:
                htmlResponse = ErrorsCustom(statusCode, "The server detected an infinite loop while processing the request.", "Loop Detected. Try again later.");
                break;
            case 509:
                htmlResponse = ErrorsCustom(statusCode, "This status code is not specified in any RFCs. Its use is unknown.", "Bandwidth Limit Exceeded. Try again later.");
                break;
            case 510:
                htmlResponse = ErrorsCustom(statusCode, "Further extensions to the request are required for the server to fulfill it.", "Not Extended. Try again later.");
                break;
            case 511:
                htmlResponse = ErrorsCustom(statusCode, "The client needs to authenticate to gain network access. Intended for use by intercepting proxies used to control access to the network.", "Network Authentication Required. Try again later.");
                break;
            case 598:
                htmlResponse = ErrorsCustom(statusCode, "This status code is not specified in any RFCs, but is used by Microsoft HTTP proxies to signal a network read timeout behind the proxy to a client in front of the proxy.", "Network read timeout error. Try again later.");
                break;
            case 599:
                htmlResponse = ErrorsCustom(statusCode, "This status code is not specified in any RFCs, but is used by Microsoft HTTP proxies to signal a network connect timeout behind the proxy to a client in front of the proxy.", "Network connect timeout error. Try again later.");
                break;
            // Any code without a case, including every 1xx and 3xx status, gets the generic texts
            // with its own number as ErrorCode.
            default:
                htmlResponse = ErrorsCustom(statusCode, "UNKNOWN ERROR", "Unknown Error. Try again later.");
                break;
        };

        // Never null at this point, since every path through the switch assigns an array.
        return htmlResponse;
    }
}
