cd /work/main/tools/di
cat /work/main/core-group.txt > mylist.txt
sort -u additions.txt | grep -vxF -f /work/main/core-group.txt | grep -vxF -f /work/main/build-files.txt >> mylist.txt
cp mylist.txt extra.txt
wc -l < mylist.txt
