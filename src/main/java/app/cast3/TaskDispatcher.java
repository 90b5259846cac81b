/*
 * Plays one of several unrelated roles, chosen by the type that each constructor sets, while
 * reusing the four Object fields with a different meaning per role. As a Cast RemoteCall, accept
 * sends a message through the client's service and ties a task completion source to it. As an
 * evaluator scope, it chains to a parent scope and resolves, defines and updates variables for a
 * zzax evaluator. As a split-install helper, it posts a failure or hands split-file extraction to
 * zzn. As a GF(2^m) helper, it builds the squaring matrix and then its inverse. Each method casts
 * fields on the assumption that the matching constructor built the instance.
 */
package app.cast3;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import app.cast.CastClientImpl;
import app.cast.CastDeviceController;
import app.cast2.ValueSupplier;

import com.google.android.gms.cast.zzbg;
import com.google.android.gms.internal.firebase_perf.b1_2;
import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzax;
import com.google.android.play.core.splitcompat.zzg;
import com.google.android.play.core.splitcompat.zzk;
import com.google.android.play.core.splitcompat.zzn;
import com.google.android.play.core.splitcompat.zzt;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.zzw;
import com.google.android.play.core.splitinstall.zzx;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.spongycastle.pqc.math.linearalgebra.GF2mField;
import org.spongycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;

public class TaskDispatcher implements com.google.android.gms.common.api.internal.RemoteCall, zzk {
    /**
     * Fixed by the constructor; accept treats 0 as a request with an id and every other value as a
     * plain send.
     */
    public final int type;
    /**
     * Holds the task manager for Cast sends, the enclosing scope for type 3 (null at the outermost
     * scope), the field for type 6, the session state for type 5, the split file for type 4 and
     * the first b1_2 for type 2.
     */
    public Object owner;
    public Object value;
    public Object extra;
    public Object target;

    /**
     * Both branches store the same fields, so kind matters only through type; value stays null
     * here, so a type-0 accept on an instance from this constructor takes the sendRequest path.
     */
    public TaskDispatcher(TaskManager taskManager, String namespace, String message, int kind) {
        type = kind;
        if (kind == 1) {
            this.owner = taskManager;
            this.extra = namespace;
            this.target = message;
            this.value = null;
            return;
        }
        this.owner = taskManager;
        this.value = null;
        this.extra = namespace;
        this.target = message;
    }

    public TaskDispatcher(b1_2 first, Object firstValue, b1_2 second, Object secondValue) {
        type = 2;
        this.owner = first;
        this.value = firstValue;
        this.extra = second;
        this.target = secondValue;
    }

    public TaskDispatcher(zzn extractor, zzt splitFile, Set set, AtomicBoolean flag) {
        type = 4;
        this.target = extractor;
        this.owner = splitFile;
        this.value = set;
        this.extra = flag;
    }

    /**
     * Variables live in extra, names that assignments here must leave untouched live in target,
     * and owner links to the enclosing scope.
     */
    public TaskDispatcher(TaskDispatcher parent, zzax evaluator) {
        type = 3;
        this.extra = new HashMap();
        this.target = new HashMap();
        this.owner = parent;
        this.value = evaluator;
    }

    public TaskDispatcher(zzx notifier, SplitInstallSessionState state, Intent intent, Context context) {
        type = 5;
        this.target = notifier;
        this.owner = state;
        this.value = intent;
        this.extra = context;
    }

    /**
     * The order matters: computeSquareRootMatrix reads the squaring matrix that
     * computeSquaringMatrix stores in extra.
     */
    public TaskDispatcher(GF2mField field, PolynomialGF2mSmallM polynomial) {
        type = 6;
        this.owner = field;
        this.value = polynomial;
        computeSquaringMatrix();
        computeSquareRootMatrix();
    }

    // Inverts the squaring matrix by Gauss-Jordan elimination.
    public void computeSquareRootMatrix() {
        // Rows are copied so extra keeps the squaring matrix; target starts as the identity (row i
        // is x^i) and receives every swap and row operation applied to rows, so once rows reaches
        // the identity, target holds the inverse.
        int degree = ((PolynomialGF2mSmallM) this.value).getDegree();
        PolynomialGF2mSmallM[] rows = new PolynomialGF2mSmallM[degree];
        for (int i = degree - 1; i >= 0; i--) {
            rows[i] = new PolynomialGF2mSmallM(((PolynomialGF2mSmallM[]) this.extra)[i]);
        }
        this.target = new PolynomialGF2mSmallM[degree];
        for (int i = degree - 1; i >= 0; i--) {
            ((PolynomialGF2mSmallM[]) this.target)[i] = new PolynomialGF2mSmallM((GF2mField) this.owner, i);
        }
        for (int column = 0; column < degree; column++) {
            // A zero on the diagonal is replaced by the first lower row with a nonzero entry in
            // this column; if there is none, the matrix is singular.
            if (rows[column].getCoefficient(column) == 0) {
                boolean swapped = false;
                for (int next = column + 1; next < degree; next++) {
                    if (rows[next].getCoefficient(column) != 0) {
                        PolynomialGF2mSmallM row = rows[column];
                        rows[column] = rows[next];
                        rows[next] = row;
                        PolynomialGF2mSmallM[] inverseRows = (PolynomialGF2mSmallM[]) this.target;
                        PolynomialGF2mSmallM inverseRow = inverseRows[column];
                        inverseRows[column] = inverseRows[next];
                        inverseRows[next] = inverseRow;
                        swapped = true;
                        break;
                    }
                }
                if (!swapped) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // Scaling by the inverse makes the pivot 1; when the pivot is already 1, its inverse
            // is 1 and the row is unchanged.
            int pivot = rows[column].getCoefficient(column);
            int pivotInverse = ((GF2mField) this.owner).inverse(pivot);
            rows[column].multThisWithElement(pivotInverse);
            ((PolynomialGF2mSmallM[]) this.target)[column].multThisWithElement(pivotInverse);
            for (int row = 0; row < degree; row++) {
                if (row != column) {
                    int factor = rows[row].getCoefficient(column);
                    if (factor != 0) {
                        PolynomialGF2mSmallM scaledRow = rows[column].multWithElement(factor);
                        PolynomialGF2mSmallM scaledInverseRow = ((PolynomialGF2mSmallM[]) this.target)[column].multWithElement(factor);
                        // In characteristic 2, addition and subtraction coincide, so adding factor
                        // times the pivot row clears this column. addToThis also refreshes the
                        // degree.
                        rows[row].addToThis(scaledRow);
                        ((PolynomialGF2mSmallM[]) this.target)[row].addToThis(scaledInverseRow);
                    }
                }
            }
        }
    }

    // Row i holds x^(2i) reduced modulo the field polynomial.
    public void computeSquaringMatrix() {
        // degree is the field polynomial's degree, which gives a square matrix with that many
        // rows.
        int degree = ((PolynomialGF2mSmallM) this.value).getDegree();
        this.extra = new PolynomialGF2mSmallM[degree];
        int half = degree >> 1;
        // Below half, 2*row stays under degree, so x^(2*row) needs no reduction: with degree 5,
        // rows 0 and 1 are x^0 and x^2.
        for (int row = 0; row < half; row++) {
            int exponent = row << 1;
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            ((PolynomialGF2mSmallM[]) this.extra)[row] = new PolynomialGF2mSmallM((GF2mField) this.owner, monomial);
        }
        // From half on, 2*row may reach or pass degree: with degree 5, rows 3 and 4 are x^6 and
        // x^8, reduced by mod.
        for (int row = half; row < degree; row++) {
            int exponent = row << 1;
            int[] monomial = new int[exponent + 1];
            monomial[exponent] = 1;
            PolynomialGF2mSmallM square = new PolynomialGF2mSmallM((GF2mField) this.owner, monomial);
            // mod reduces by long division: each pass cancels the remainder's leading term with
            // the field polynomial shifted by the degree gap, until the remainder's degree falls
            // below it. A zero field polynomial throws ArithmeticException. With degree 5, row 2
            // (x^4) is left as it is.
            ((PolynomialGF2mSmallM[]) this.extra)[row] = square.mod((PolynomialGF2mSmallM) this.value);
        }
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object completionSource) {
        // Type 0 sends a request with an id; any other type sends a message with a payload.
        int kind = this.type;
        if (kind == 0) {
            TaskManager taskManager = (TaskManager) this.owner;
            ValueSupplier dataSupplier = (ValueSupplier) this.value;
            String namespace = (String) this.extra;
            String message = (String) this.target;
            com.google.android.gms.common.internal.BaseGmsClient gmsClient = (CastClientImpl) client;
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
            // A fresh id from the shared counter keys this request's completion source in
            // pendingRequests.
            long incrementAndGet = taskManager.requestIdCounter.incrementAndGet();
            taskManager.ensureConnected();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The entry is registered before the send; on RemoteException it is removed again
                // and the task fails with that exception, so no stale entry stays behind.
                taskManager.pendingRequests.put(incrementAndGet, taskCompletionSource);
                if (dataSupplier == null) {
                    ((CastDeviceController) gmsClient.getService()).sendRequest(namespace, message, incrementAndGet);
                } else {
                    ((CastDeviceController) gmsClient.getService()).sendRequestWithData(namespace, message, incrementAndGet, (String) dataSupplier.get());
                }
            } catch (RemoteException e) {
                taskManager.pendingRequests.remove(Long.valueOf(incrementAndGet));
                taskCompletionSource.task.setException(e);
            }
        } else {
            // The payload comes from value; the completion source goes to addPendingTask only
            // after sendMessage returns, so a throwing send never registers it.
            TaskManager taskManager2 = (TaskManager) this.owner;
            String namespace2 = (String) this.extra;
            String message2 = (String) this.target;
            zzbg payload = (zzbg) this.value;
            com.google.android.gms.common.internal.BaseGmsClient gmsClient2 = (CastClientImpl) client;
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource2 = (com.google.android.gms.tasks.TaskCompletionSource) completionSource;
            taskManager2.ensureConnected();
            ((CastDeviceController) gmsClient2.getService()).sendMessage(namespace2, message2, payload);
            taskManager2.addPendingTask(taskCompletionSource2);
        }
    }

    /**
     * The child shares this evaluator and starts with empty maps, so its definitions shadow the
     * parent's without changing them.
     */
    public TaskDispatcher createChildScope() {
        return new TaskDispatcher(this, (zzax) this.value);
    }

    public zzap evaluate(zzap expression) {
        // The evaluator receives this scope, so variable lookups in the expression start here.
        return ((zzax) this.value).zza(this, expression);
    }

    public void postFailure(int errorCode) {
        // Builds a zzw from the notifier, the stored session state, the constant 6 and the error
        // code, and posts it through notifier.zzd instead of running it on the calling thread.
        zzx notifier = (zzx) this.target;
        SplitInstallSessionState state = (SplitInstallSessionState) this.owner;
        notifier.zzd.post(new zzw(notifier, state, 6, errorCode));
    }

    public zzap evaluateAll(zzae statements) {
        // No entries returns UNDEFINED. Otherwise the last result is returned, and evaluation
        // stops at the first control-flow value (zzag) so it reaches the caller unchanged.
        zzap result = zzap.zzf;
        // Evaluates the entry at each index that zzk yields, in that order.
        Iterator indices = statements.zzk();
        while (indices.hasNext()) {
            result = ((zzax) this.value).zza(this, statements.zze(((Integer) indices.next()).intValue()));
            if (result instanceof zzag) {
                break;
            }
        }
        return result;
    }

    public zzap getVariable(String name) {
        // Searches this scope and then each enclosing scope outward, so the nearest definition
        // wins; a name found nowhere throws IllegalArgumentException.
        if (((Map) this.extra).containsKey(name)) {
            return (zzap) ((Map) this.extra).get(name);
        }
        TaskDispatcher parent = (TaskDispatcher) this.owner;
        if (parent != null) {
            return parent.getVariable(name);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    public void setLocalVariable(String name, zzap variable) {
        // Names present in target are silently skipped; a null variable removes only the local
        // binding, and enclosing scopes are never touched.
        if (((Map) this.target).containsKey(name)) {
            return;
        }
        if (variable == null) {
            ((Map) this.extra).remove(name);
        } else {
            ((Map) this.extra).put(name, variable);
        }
    }

    public void setVariable(String name, zzap variable) {
        TaskDispatcher parent;
        // Writes locally when the name is local, there is no parent, or no enclosing scope defines
        // it; otherwise it delegates upward. For example, a name defined only in the grandparent
        // fails the local test, the parent's hasVariable is true, and the parent repeats this
        // until the grandparent stores it.
        if (((Map) this.extra).containsKey(name) || (parent = (TaskDispatcher) this.owner) == null || !parent.hasVariable(name)) {
            if (((Map) this.target).containsKey(name)) {
                return;
            }
            if (variable == null) {
                ((Map) this.extra).remove(name);
            } else {
                ((Map) this.extra).put(name, variable);
            }
        } else {
            ((TaskDispatcher) this.owner).setVariable(name, variable);
        }
    }

    public boolean hasVariable(String name) {
        // Only presence counts, walking the same chain that getVariable uses, so hasVariable is
        // true exactly when getVariable would not throw.
        if (((Map) this.extra).containsKey(name)) {
            return true;
        }
        TaskDispatcher parent = (TaskDispatcher) this.owner;
        if (parent != null) {
            return parent.hasVariable(name);
        }
        return false;
    }

    @Override // com.google.android.play.core.splitcompat.zzk
    public void zza(ZipFile zipFile, Set set) throws IOException {
        // Wraps this dispatcher in a zzg callback and passes it to zzn.zzd with the stored
        // extractor, the split file and the given set.
        zzn extractor = (zzn) this.target;
        zzt splitFile = (zzt) this.owner;
        zzg callback = new zzg(this);
        Pattern pattern = zzn.zza;
        zzn.zzd(extractor, splitFile, set, callback);
    }
}
