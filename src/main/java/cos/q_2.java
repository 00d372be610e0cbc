/*
 * A c_2 subclass whose six overridden methods, each taking a g_2 owner and possibly a value, all
 * throw UnsupportedOperationException. Any call to t0, u0, v0, w0, x0 or y0 fails before the owner
 * is touched.
 */
package cos;

/**
 * Throw exception on every modifying method.
 */
public final class q_2 extends c_2
{
    @Override
    public final void t0( g_2 owner )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void u0( g_2 owner, int value )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void v0( g_2 owner, Af.a_2 value )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void w0( g_2 owner, b_2 value )
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void x0(g_2 owner, long value)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void y0(g_2 owner, String value)
    {
        throw new UnsupportedOperationException();
    }
}
