/*
 * BiFunction used as a stub binder. It casts its first argument to a gRPC Channel, passes it to
 * TraceServiceDescriptor.connect and always returns null.
 */
package trace.export;

import io.grpc.Channel;

import java.util.function.BiFunction;

public final class TraceServiceBinder implements BiFunction {
    @Override
    public final Object apply(Object channelArg, Object nameArg) {
        Channel channel = (Channel) channelArg;
        String name = (String) nameArg;
        TraceServiceDescriptor.connect(channel);
        return null;
    }
}
