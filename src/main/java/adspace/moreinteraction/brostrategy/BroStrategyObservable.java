/*
 * Keeps a shared cache of ad view parameter lists keyed by an integer and routes every add, remove
 * and lookup through java.util.Observable notifications. A public call hands a bean to one of
 * three state objects. That object notifies this outer observer, whose update calls back into the
 * same object's changeState, and changeState touches the cache. Because notifyObservers runs its
 * observers on the calling thread, the lookup result is already stored by the time getChangeState
 * returns it.
 */
package adspace.moreinteraction.brostrategy;

import adspace.moreinteraction.lowutils.RevLRU;
import adspace.moreinteraction.prodata.LowAdViewParameter;

import android.util.Log;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class BroStrategyObservable implements Observer {
    /**
     * A single instance is built eagerly and returned by defaultObservable; its three state
     * objects register it as their observer when they are created.
     */
    private static final BroStrategyObservable STRATEGY_OBSERVABLE = new BroStrategyObservable();
    private StrategyAddState strategyAddState;
    private StrategyRemoveState strategyRemoveState;
    private StrategyGetState strategyGetState;

    /**
     * Each instance makes its own three states, each registered with this instance, while the
     * cache they all use is one map shared across instances.
     */
    public BroStrategyObservable(){
        strategyAddState = new StrategyAddState();
        strategyRemoveState = new StrategyRemoveState();
        strategyGetState = new StrategyGetState();
    }

    @Override
    public synchronized void update(Observable o, Object arg) {
        // Dispatches back to the observable that sent the notification; arg is the bean that was
        // passed to that state's setChangeBean.
        if (o instanceof StrategyAddState) {
            ((StrategyAddState) o).changeState((StrategyChangeBean) arg);
        } else if (o instanceof StrategyRemoveState) {
            ((StrategyRemoveState) o).changeState((StrategyChangeBean) arg);
        } else if (o instanceof StrategyGetState) {
            ((StrategyGetState) o).changeState((StrategyChangeBean) arg);
        }else {
            // Reached only for an Observable that is none of the three state types; it is logged
            // and otherwise ignored.
            Log.i("TAG", "Parallel Space Free - admodule");
        }


    }

    public synchronized void addChangeState(StrategyChangeBean strategyChangeBean) {
        strategyAddState.setChangeBean(strategyChangeBean);
    }

    public synchronized void removeChangeState(StrategyChangeBean strategyChangeBean) {
        strategyRemoveState.setChangeBean(strategyChangeBean);
    }

    /**
     * Returns the list RevLRU.get gave for the bean's key. Holding this instance's lock across the
     * set, notify and read steps keeps another lookup through this method from overwriting
     * cachedList before it is read.
     */
    public synchronized List<LowAdViewParameter> getChangeState(StrategyChangeBean strategyChangeBean) {
        strategyGetState.setChangeBean(strategyChangeBean);
        return strategyGetState.cachedList;
    }


    public static BroStrategyObservable defaultObservable() {
        synchronized (BroStrategyObservable.class) {
            return STRATEGY_OBSERVABLE;
        }
    }

    public abstract class StrategyChangeObservable extends Observable{
        public StrategyChangeObservable() {
            addObserver(BroStrategyObservable.this);//必须把外部类添加为一个观察者。
        }
    }


    public interface StrategyChangeState {
        /**
         * Interface fields are implicitly static and final, so this one cache is shared by all
         * three states of every instance.
         */
        RevLRU<Integer, List<LowAdViewParameter>> AD_CACHE_STRATEGY = new RevLRU<>(5);

        void changeState(StrategyChangeBean strategyChangeBean);
    }

    public static class StrategyChangeBean{
        public int key;
        /**
         * Add stores this list under key; remove and get use only key.
         */
        public List<LowAdViewParameter> value;

        public StrategyChangeBean() {
        }

        public StrategyChangeBean(int key) {
            this.key = key;
        }

        public StrategyChangeBean(int key, List<LowAdViewParameter> value) {
            this.key = key;
            this.value = value;
        }
    }


    /**
     * Add path: addChangeState sets the bean here, the notification reaches update, and
     * changeState puts value under key.
     */
    public class StrategyAddState extends StrategyChangeObservable implements StrategyChangeState{
        StrategyChangeBean changeBean;

        public synchronized void setChangeBean(StrategyChangeBean changeBean) {
            this.changeBean = changeBean;
            setChanged();//表示状态已经更改
            notifyObservers(changeBean);//表示触发了事件
        }

        @Override
        public synchronized void changeState(StrategyChangeBean strategyChangeBean) {
            AD_CACHE_STRATEGY.put(strategyChangeBean.key, strategyChangeBean.value);
        }
    }

    public class StrategyRemoveState extends StrategyChangeObservable implements StrategyChangeState{

        StrategyChangeBean changeBean;
        public synchronized void setChangeBean(StrategyChangeBean changeBean) {
            this.changeBean = changeBean;
            setChanged();//表示状态已经更改
            notifyObservers(changeBean);//表示触发了事件
        }

        @Override
        public synchronized void changeState(StrategyChangeBean strategyChangeBean) {
            AD_CACHE_STRATEGY.remove(strategyChangeBean.key);
        }
    }

    public class StrategyGetState extends StrategyChangeObservable implements StrategyChangeState{
        StrategyChangeBean changeBean;
        /**
         * Written by changeState during the notification and read right afterwards by
         * getChangeState; it keeps the last lookup's result until the next lookup.
         */
        List<LowAdViewParameter> cachedList;

        public synchronized void setChangeBean(StrategyChangeBean changeBean) {
            this.changeBean = changeBean;
            setChanged();//表示状态已经更改
            notifyObservers(changeBean);//表示触发了事件
        }

        @Override
        public synchronized void changeState(StrategyChangeBean strategyChangeBean){
            cachedList = AD_CACHE_STRATEGY.get(strategyChangeBean.key);
        }




    }




}
