// Stand-in for the device metrics client API (outside code, not served): a named group of counters, timers and
// strings that a MetricsFactory records.
package com.amazon.client.metrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MetricEvent {
    private final String mProgram;
    private final String mSource;
    private final Map<String, Double> mCounters = new LinkedHashMap<>();
    private final List<DataPoint> mOtherPoints = new ArrayList<>();

    MetricEvent(String program, String source) {
        mProgram = program;
        mSource = source;
    }

    public String getProgram() {
        return mProgram;
    }

    public String getSource() {
        return mSource;
    }

    public synchronized void addCounter(String name, double value) {
        incrementCounter(name, value);
    }

    public synchronized void incrementCounter(String name, double value) {
        Double old = mCounters.get(name);
        mCounters.put(name, old == null ? value : old + value);
    }

    public synchronized void addTimer(String name, double millis) {
        mOtherPoints.add(new DataPoint(name, String.valueOf(millis), 1, DataPointType.TI));
    }

    public synchronized void addString(String name, String value) {
        mOtherPoints.add(new DataPoint(name, value, 1, DataPointType.DV));
    }

    public synchronized List<DataPoint> getAsDataPoints() {
        List<DataPoint> points = new ArrayList<>();
        for (Map.Entry<String, Double> e : mCounters.entrySet()) {
            points.add(new DataPoint(e.getKey(), String.valueOf(e.getValue()), 1, DataPointType.CT));
        }
        points.addAll(mOtherPoints);
        return points;
    }

    public synchronized void addDataPoints(List<DataPoint> points) throws MetricsException {
        for (DataPoint point : points) {
            if (point == null || point.getName() == null || point.getType() == null) {
                throw new MetricsException("Invalid data point");
            }
            if (point.getType() == DataPointType.CT) {
                incrementCounter(point.getName(), Double.parseDouble(point.getValue()));
            } else {
                mOtherPoints.add(point);
            }
        }
    }

    synchronized void clear() {
        mCounters.clear();
        mOtherPoints.clear();
    }

    JSONObject toJson() throws JSONException {
        JSONArray points = new JSONArray();
        for (DataPoint p : getAsDataPoints()) {
            points.put(new JSONObject().put("name", p.getName()).put("value", p.getValue())
                    .put("samples", p.getSamples()).put("type", p.getType().name()));
        }
        return new JSONObject().put("program", mProgram).put("source", mSource).put("dataPoints", points);
    }
}
