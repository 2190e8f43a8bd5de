package com.amazon.mshop.json;

import com.amazon.mshop.json.exception.ServiceExceptionTypeMap;
import com.amazon.mshop.json.services.ServiceProcessExceptionType;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * Web Service Process
 *
 * @param <TResponse>      Initial response type
 * @param <TFinalResponse> Parsed response type
 *
 */
public abstract class ServiceProcess<TResponse extends ServiceResponse, TFinalResponse>
        implements ServiceTask, Runnable {
    /**
     * JSON parser instance to be used by service process.
     */
    private final JacksonParser mParser;

    /**
     * Request to process.
     */
    private final ServiceRequest mRequest;

    /**
     * Exception map for this call to transform errors into exceptions.
     */
    private final ServiceExceptionTypeMap mExceptions;

    /**
     * Callback to invoke after process call completes or on error.
     */
    private final ServiceCallback<TResponse, TFinalResponse> mCallback;

    /**
     * Callback dispatcher for this process which handles synchronization and other invocation scheduling.
     */
    private final CallbackDispatcher<TFinalResponse> mCallbackDispatcher;

    /**
     * Used to synchronize operations for this task.
     */
    private final Object mCancelLock;

    /**
     * Unique identifier for task.
     */
    private final UUID mTaskId;

    /**
     * Service endpoint for this service process.
     */
    private final String mServiceUrl;

    /**
     * Service Invoker Implementation.
     */
    private final ServiceInvoker mInvoker;

    /**
     * Server connection used in this process.
     */
    private ServiceConnection mConnection;

    /**
     * Denotes if this task was cancelled.
     */
    private boolean mCancelled;

    /**
     * Creates a new instance of {@link ServiceProcess}.
     *
     * @param invoker     Invoker providing the connection
     * @param parser      Parser to use for this process
     * @param serviceUrl  Service endpoint
     * @param request     Request to process
     * @param callback    Notify of success or failure
     */
    public ServiceProcess(final ServiceInvoker invoker, final JacksonParser parser, final String serviceUrl,
            final ServiceRequest request, final ServiceCallback<TResponse, TFinalResponse> callback) {
        mInvoker = invoker;
        mParser = parser;
        mRequest = request;
        mExceptions = new ServiceExceptionTypeMap();
        mCallback = callback;
        // The dispatcher posts at most one callback, so whichever of completion, error or cancel
        // arrives first is the only one the caller sees.
        mCallbackDispatcher = new CallbackDispatcher<TFinalResponse>(this, callback);
        // Guards mCancelled and the delivery of callbacks, so a cancel cannot interleave with
        // posting a result.
        mCancelLock = new Object();

        mServiceUrl = serviceUrl;
        // Each process gets a fresh random id, which is sent in the request envelope.
        mTaskId = UUID.randomUUID();
        mConnection = null;
        mCancelled = false;
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.mshop.json.ServiceTask#getTaskId()
     */
    @Override
    public UUID getTaskId() {
        return mTaskId;
    }

    @Override
    public void run() {
        log("ServiceProcess.run START");
        log("Id: " + mTaskId);
        // After a cancel, execute returns null and process receives null. Whatever follows is
        // dropped by the dispatcher, because onCancelled was already posted.
        try {
            // Execute process and block until initial response is obtained
            final TResponse response = execute();

            // Run post-processed response through callback implementation
            final TFinalResponse finalResponse = mCallback.process(response);

            // response successful; run callback with value
            callbackComplete(finalResponse);
        } catch (ServiceProcessException ex) {
            // Process ended with error; invoke error callback
            callbackError(ex);
        } catch (Exception ex) {
            // Unexpected error occurred, throw SPE6
            callbackError(
                    new ServiceProcessException(ServiceProcessExceptionType.SPE6, "Unexpected error occured", ex));
        } finally {
            // Runs on every path. Close errors are ignored so they cannot replace the callback
            // already posted.
            try {
                // Make sure we clean up the connections
                if (mConnection != null) {
                    mConnection.close();
                }
            } catch (Exception e) {
                // Swallow any connection close errors here
            }
        }
        log("ServiceProcess.run END");
        log("Id: " + mTaskId);
    }

    /*
     * (non-Javadoc)
     * @see com.amazon.mshop.json.ServiceTask#cancel()
     */
    @Override
    public void cancel() {
        // The first check is unlocked to skip the lock on repeat calls. It is repeated under the
        // lock so only one caller sets the flag and posts onCancelled.
        if (mCancelled) {
            logVerbose("ServiceProcess.cancel redundant invocation");
        } else {
            synchronized (mCancelLock) {
                if (mCancelled) {
                    logVerbose("ServiceProcess.cancel redundant invocation");
                } else {
                    log("ServiceProcess.cancel START");
                    mCancelled = true;
                    if (mConnection != null) {
                        // Cancelling the connection is expected to make postJSON return null,
                        // which execute then treats as a cancel rather than an error.
                        mConnection.cancel();
                    }

                    // onCancelled is posted at once, without waiting for run to finish.
                    mCallbackDispatcher.onCancelled();
                    log("ServiceProcess.cancel END");
                }
            }
        }
    }

    /**
     * Gets if this task is/was cancelled.
     *
     * @return <code>true</code> if the task is/was cancelled.
     */
    public boolean isCancelled() {
        synchronized (mCancelLock) {
            return mCancelled;
        }
    }

    /**
     * Runs process.
     *
     * @return Transformed response
     *
     * @throws Exception thrown if any errors occur or the result was unexpectedly null
     */
    private TResponse execute() throws Exception {
        // Serialize and post query / request envelope
        final RequestEnvelope requestEnvelope = new RequestEnvelope(mTaskId, mRequest);
        // Serialization happens before any connection is opened, so an SPE1 failure leaves
        // mConnection null and there is nothing to close.
        final String requestJson = seralizeEnvelope(requestEnvelope);
        // Kept in the field so that cancel and the finally block in run can reach it. A cancel
        // before this point finds it null, and the check below stops the request from being posted.
        final ServiceConnection connection = mInvoker.getConnection(mServiceUrl);
        synchronized (mCancelLock) {
            mConnection = connection;
            if (mCancelled) {
                return null;
            }
        }
        // Post JSON Request to service and get response back
        InputStream responseStream;
        try {
            // An IOException becomes SPE5, carrying the connection's response code.
            responseStream = mConnection.postJSON(requestJson);
        } catch (IOException ex) {
            // IO exception occurred attempting to post / retrieve response; throw SPE5
            throw new ServiceProcessException(ServiceProcessExceptionType.SPE5, mConnection.getResponseCode(),
                    "IO exception", ex);
        }

        final TResponse response;
        if (responseStream == null) {
            // Read under the lock so that a null stream is judged against the same cancel state
            // that cancel() sets.
            synchronized (mCancelLock) {
                if (mCancelled) {
                    // If the task was cancelled; we expect responseStream to be null by design
                    response = null;
                } else {
                    // Response from connection was unexpectedly null; throw SPE4
                    throw new ServiceProcessException(ServiceProcessExceptionType.SPE4,
                            "Response from connection was unexpectedly null", new NullPointerException());
                }
            }
        } else {
            // Deserialize response payload (required to get @t for now)
            ResponseEnvelope<TResponse> responseEnvelope = deseralizeEnvelope(responseStream);

            // Checked before getOutput, which throws when an error is present.
            if (responseEnvelope.getErr() != null) {
                // Error in response; map to exception and throw error
                throw mExceptions.getException(responseEnvelope.getErr());
            }
            else {
                // Return response payload
                response = responseEnvelope.getOutput();
            }
        }

        return response;
    }

    /**
     * Serializes envelope into JSON format.
     *
     * @param envelope Request Envelope
     *
     * @return JSON String (UTF-8) for envelope
     *
     * @throws ServiceProcessException Thrown if serialization fails; throws SPE1
     */
    private String seralizeEnvelope(final RequestEnvelope envelope) throws ServiceProcessException {
        String query = "";
        try {
            query = mParser.writeValueAsString(envelope);
        } catch (JsonProcessingException ex) {
            throw new ServiceProcessException(ServiceProcessExceptionType.SPE1, "Error serializing request envelope", ex);
        }
        logVerbose("Input JSON:");
        logVerbose(query);
        return query;
    }

    /**
     * Converts "raw" server responses into the specified envelope type
     *
     * @param response Response stream to deseralize
     *
     * @return Deseralized response as a ResponseEnvelope
     *
     * @throws ServiceProcessException Thrown if deserialization fails; throws SPE2 or SPE3
     */
    private ResponseEnvelope<TResponse> deseralizeEnvelope(final InputStream response) throws ServiceProcessException {
        try {
            // Extract response string from stream
            StringBuilder builder = new StringBuilder();
            // The stream is always decoded as UTF-8, whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response, Debug.ENCODING));

            String line;
            // Lines are joined without separators. Raw line breaks in JSON are only whitespace, so
            // the parsed result is unchanged.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            String jsonResponse = builder.toString();
            logVerbose("Output JSON:");
            logVerbose(jsonResponse);
            // TResponse is erased here, so the reference fixes only the envelope type. The
            // payload's concrete class has to come from its "@t" id.
            return (ResponseEnvelope<TResponse>) mParser.readValue(jsonResponse,
                    new TypeReference<ResponseEnvelope<TResponse>>() {
                    }
            );
        } catch (JsonProcessingException ex) {
            // Deserialization failed; throw SPE2
            throw new ServiceProcessException(ServiceProcessExceptionType.SPE2, "Error deserializing response envelope", ex);
        } catch (IOException ex) {
            // Reading the response failed; throw SPE3
            throw new ServiceProcessException(ServiceProcessExceptionType.SPE3, "Error reading server response from server", ex);
        }
    }

    /**
     * Notify callback of process error.
     *
     * @param ex Error that occurred
     */
    private void callbackError(final Exception ex) {
        // Taken under mCancelLock so an error cannot be posted while cancel() is midway. If cancel
        // already ran, the dispatcher drops this call.
        synchronized (mCancelLock) {
            mCallbackDispatcher.onError(ex);
        }
    }

    /**
     * Notify callback of process completion.
     *
     * @param response Post-processed object type
     */
    private void callbackComplete(final TFinalResponse response) {
        // Taken under mCancelLock so a result cannot be posted while cancel() is midway. If cancel
        // already ran, the dispatcher drops this call.
        synchronized (mCancelLock) {
            mCallbackDispatcher.onComplete(response);
        }
    }

    /**
     * Use logcat or other non-production-oriented notification system.
     *
     * @param message String to write
     */
    protected abstract void log(String message);


    /**
     * Use logcat or other non-production-oriented notification system at a verbose level.
     *
     * @param message String to write
     */
    protected abstract void logVerbose(String message);

    /**
     * Post a runnable to the UI thread.  Implementation will be platform-specific.
     *
     * @param run Runnable to execute on UI thread
     */
    protected abstract void postCallback(Runnable run);
}
