/*
 * Holds home-screen data fetched through FoodAPIService and exposes each kind as a LiveData holder
 * that screens observe through the getters. Each fetch method subscribes to one request on the io
 * scheduler, switches the result back to the main thread, and writes it into its matching holder.
 * All subscriptions go into one CompositeDisposable, which onCleared clears. Callers must trigger
 * the fetch methods themselves: a getter returns its holder at once, and the value stays unset
 * until the first successful response. The two view-tracking calls only notify the service and
 * publish nothing.
 */
package com.cydatix.monanngon.nauanngon.ui.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cydatix.monanngon.nauanngon.base.BaseFoodFailResponse;
import com.cydatix.monanngon.nauanngon.model.Popular;
import com.cydatix.monanngon.nauanngon.model.Post;
import com.cydatix.monanngon.nauanngon.model.RecommendResponse;
import com.cydatix.monanngon.nauanngon.model.ViewPostRequest;
import com.cydatix.monanngon.nauanngon.network.FoodAPIService;
import com.cydatix.monanngon.nauanngon.ui.detail.model.ContentResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainViewModel extends ViewModel {


    /**
     * Holds the latest post detail from getPostByID; each success replaces the previous value.
     */
    private MutableLiveData<ContentResponse> repos = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Post>> reposSuggestion = new MutableLiveData<>();
    private MutableLiveData<ArrayList<String>> reposKeywordSuggestion = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Popular>> reposPopular = new MutableLiveData<>();
    private MutableLiveData<RecommendResponse> reposRecommend = new MutableLiveData<>();
    /**
     * Receives a failure marker only from getPostByID; the other fetch methods leave errors
     * unreported.
     */
    private MutableLiveData<BaseFoodFailResponse> failRepos = new MutableLiveData<>();
    private FoodAPIService repoRepository;
    /**
     * Owns every subscription started here so onCleared can cancel them together; it is set to
     * null after clearing.
     */
    private CompositeDisposable disposable;

    /**
     * The service is supplied by the caller, while the disposable container is created fresh for
     * each instance.
     */
    public MainViewModel(FoodAPIService repoRepository) {
        this.repoRepository = repoRepository;
        disposable = new CompositeDisposable();
    }

    public MutableLiveData<ArrayList<String>> getReposKeywordSuggestion() {
        return reposKeywordSuggestion;
    }

    public MutableLiveData<ArrayList<Popular>> getReposPopular() {
        return reposPopular;
    }

    public MutableLiveData<ContentResponse> getRepos() {
        return repos;
    }

    public MutableLiveData<RecommendResponse> getReposRecommend() {
        return reposRecommend;
    }

    public MutableLiveData<ArrayList<Post>> getReposSuggestion() {
        return reposSuggestion;
    }

    public void getPostByID(String postID) {
        // observeOn the main thread is required because LiveData.setValue may only be called on
        // the main thread.
        disposable.add(repoRepository.getPost(postID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ContentResponse>() {
                    @Override
                    public void onSuccess(ContentResponse dataResponse) {
                        repos.setValue(dataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error a BaseFoodFailResponse carrying a fixed label is set, and
                        // repos keeps whatever value it had before.
                        failRepos.setValue(new BaseFoodFailResponse("getImagesByCatId"));
                    }
                })
        );
    }

    public void getSuggestion() {
        // With an empty onError, a failed request leaves reposSuggestion unchanged, so observers
        // receive nothing instead of an error.
        disposable.add(repoRepository.getSuggestionPost()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<Post>>() {
                    @Override
                    public void onSuccess(ArrayList<Post> dataResponse) {
                        reposSuggestion.setValue(dataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    public void getKeywordSuggestion() {
        // Same shape as getSuggestion: a success replaces the keyword list, and a failure is
        // ignored.
        disposable.add(repoRepository.getKeywordSuggestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<String>>() {
                    @Override
                    public void onSuccess(ArrayList<String> dataResponse) {
                        reposKeywordSuggestion.setValue(dataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    public void viewPost(String postID) {
        // The request body wraps only the post id, and both completion and failure are ignored, so
        // no state in this class changes.
        disposable.add(repoRepository.viewPost(new ViewPostRequest(postID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    public void openFromNotification(String postID) {
        // Same shape as viewPost, but the id goes to the service's openFromNotification call; the
        // outcome is likewise ignored.
        disposable.add(repoRepository.openFromNotification(new ViewPostRequest(postID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }

    public void getPopular() {
        disposable.add(repoRepository.getMostPopular()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ArrayList<Popular>>() {
                    @Override
                    public void onSuccess(ArrayList<Popular> dataResponse) {
                        reposPopular.setValue(dataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    public void getRecommend() {
        // The endpoint is read from the food.recommend.url system property on each call and falls
        // back to the built-in default when that property is unset.
        disposable.add(repoRepository.getRecommend(System.getProperty("food.recommend.url", "https://food-api.example/main/recommend"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RecommendResponse>() {
                    @Override
                    public void onSuccess(RecommendResponse dataResponse) {
                        reposRecommend.setValue(dataResponse);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
        );
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes every pending subscription so no callback writes into LiveData after
        // the ViewModel is gone; the null check covers a repeated onCleared.
        if (disposable != null) {
            disposable.clear();
            disposable = null;
        }
    }
}
