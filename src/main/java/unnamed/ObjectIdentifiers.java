/*
 * Constant table of e0 object identifiers: two base identifiers, each extended by r into children
 * 1 to 5, a few identifiers written out in full, and many constants taken from jr or aliased to
 * earlier ones here.
 */
package unnamed;

public interface ObjectIdentifiers {
    e0 OID_BASE = new e0("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    e0 OID_BASE_1 = OID_BASE.r("1");
    e0 OID_BASE_2 = OID_BASE.r("2");
    e0 OID_BASE_3 = OID_BASE.r("3");
    e0 OID_BASE_4 = OID_BASE.r("4");
    e0 OID_BASE_5 = OID_BASE.r("5");
    e0 OID_GROUP = new e0("1.3.6.1.4.1.8301.3.1.3.3");
    e0 OID_GROUP_1 = OID_GROUP.r("1");
    e0 OID_GROUP_2 = OID_GROUP.r("2");
    e0 OID_GROUP_3 = OID_GROUP.r("3");
    e0 OID_GROUP_4 = OID_GROUP.r("4");
    e0 OID_GROUP_5 = OID_GROUP.r("5");
    e0 OID_3_4_1 = new e0("1.3.6.1.4.1.8301.3.1.3.4.1");
    e0 OID_3_4_2 = new e0("1.3.6.1.4.1.8301.3.1.3.4.2");
    e0 OID_3_4_2_1 = new e0("1.3.6.1.4.1.8301.3.1.3.4.2.1");
    e0 OID_3_4_2_2 = new e0("1.3.6.1.4.1.8301.3.1.3.4.2.2");
    e0 OID_3_4_2_3 = new e0("1.3.6.1.4.1.8301.3.1.3.4.2.3");
    /**
     * Interface fields are implicitly public static final and are initialised in order, so an
     * alias must be declared after the constant it names.
     */
    e0 OID_R = jr.s;
    e0 OID_S = jr.t;
    e0 OID_T = jr.u;
    e0 OID_U = jr.v;
    e0 OID_V = jr.f0;
    e0 OID_W = jr.w;
    e0 OID_X = jr.x;
    e0 OID_Y = jr.y;
    e0 OID_Z = jr.z;
    e0 OID_A_REF = jr.A;
    e0 OID_B_REF = jr.B;
    e0 OID_C_REF = jr.C;
    e0 OID_D_REF = jr.D;
    e0 OID_E_REF = jr.E;
    e0 OID_F_REF = jr.F;
    e0 OID_G_REF = jr.G;
    e0 OID_H_REF = jr.H;
    e0 OID_I_REF = jr.I;
    e0 OID_J_REF = jr.J;
    e0 OID_K_REF = jr.K;
    e0 OID_L_REF = jr.L;
    e0 OID_M_REF = jr.M;
    e0 OID_N_REF = jr.N;
    /**
     * These aliases share the very instances of the earlier constants, so OID_O_REF == OID_X and
     * OID_R_REF == OID_A_REF hold by reference.
     */
    e0 OID_O_REF = OID_X;
    e0 OID_P_REF = OID_Y;
    e0 OID_Q_REF = OID_Z;
    e0 OID_R_REF = OID_A_REF;
    e0 OID_S_REF = OID_G_REF;
    e0 OID_T_REF = OID_H_REF;
    e0 OID_U_REF = OID_M_REF;
    e0 OID_V_REF = OID_N_REF;
    e0 OID_W_REF = jr.W;
    e0 OID_X_REF = jr.c0;
    e0 OID_Y_REF = jr.d0;
}
