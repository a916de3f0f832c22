/*
 * Each instance holds a response pipeline built with RequestHeaders(2), a new MutableRequest and a
 * new ConfigMap. Only the response pipeline is returned through PipelineProvider; the other two
 * are reached as public fields.
 */
package http.client.plugins;

public final class RequestPipelineHolder implements http.PipelineProvider {
    public final http.RequestHeaders responsePipeline = new http.RequestHeaders(2);
    public final http.MutableRequest requestPipeline;
    public final config.ConfigMap attributes;

    public RequestPipelineHolder() {
        this.requestPipeline = new http.MutableRequest();
        this.attributes = new config.ConfigMap();
    }

    @Override
    public final http.RequestHeaders getResponsePipeline() {
        return this.responsePipeline;
    }

}
